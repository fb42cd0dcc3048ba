/*
 * Callbacks a login screen implements so LoginPresenter can report success or failure.
 */
package cn.norterex.frame.module.login.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.login.model.UserInfoBean;

public interface LoginView extends BaseView {
    void loginSuccess(int code, UserInfoBean data);
    void loginFailed(int code, String msg);
}
