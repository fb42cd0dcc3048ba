/*
 * View callback receiving an update-check result code and its update data.
 */
package cn.norterex.frame.module.main.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.main.model.UpdateBean;

public interface MainView extends BaseView {
    void updateSuccess(int code, UpdateBean bean);
}
