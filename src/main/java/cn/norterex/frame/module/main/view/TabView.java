/*
 * View callbacks for a tab-list load: the list and code on success, or the code and message on
 * failure.
 */
package cn.norterex.frame.module.main.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.main.model.TabBean;

import java.util.List;

public interface TabView extends BaseView {
    void getDataSuccess(int code, List<TabBean> mTabDatas);

    void getDataFail(int code, String msg);
}
