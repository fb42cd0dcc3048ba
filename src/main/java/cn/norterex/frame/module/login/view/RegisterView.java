/*
 * Callbacks through which a registration result, carrying a LoginBean on success, reaches the
 * screen.
 */
package cn.norterex.frame.module.login.view;

import cn.norterex.basic.core.base.BaseView;
import cn.norterex.frame.module.login.model.LoginBean;

public interface RegisterView extends BaseView {
    void registerSuccess(int code, LoginBean data);
    void registerFailed(int code, String msg);
}
