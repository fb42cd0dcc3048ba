/*
 * Callbacks through which UserInfoPresenter delivers user data, or a failure code and message, to
 * the screen.
 */
package cn.norterex.frame.module.login.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.login.model.UserInfoBean;

public interface UserInfoView extends BaseView {
    void getDataSuccess(int code, UserInfoBean data);
    void getDataFail(int code, String msg);
}
