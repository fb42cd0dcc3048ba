/*
 * Stores the logged-in user as Gson JSON in preferences through SPUtil and reads it back on every
 * call. Because nothing is cached, every getter reflects the latest login or logout. The singleton
 * holds no user state of its own.
 */
package cn.norterex.frame.utils;

import com.google.gson.Gson;

import cn.norterex.basic.core.utils.SPUtil;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.login.model.LoginBean;

/** The logged-in user, kept on the device. */
public class UserUtils {
    private static final String KEY_USER = "login_bean";
    private static UserUtils instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    public LoginBean getLoginBean() {
        String json = SPUtil.getInstance().getString(TinkApp.getApplication(), KEY_USER, null);
        // A missing key means no one is logged in. Each call parses the JSON again, so frequent
        // callers pay that cost each time.
        return json == null ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public boolean isLogin() {
        return getLoginBean() != null;
    }

    /** The user's id, or 0 when logged out. */
    public int getUserId() {
        LoginBean bean = getLoginBean();
        // Reads the stored login afresh, so it follows a login or logout made elsewhere.
        return bean == null ? 0 : bean.getId();
    }

    public void login(LoginBean bean) {
        // Replaces any user stored before.
        SPUtil.getInstance().putString(TinkApp.getApplication(), KEY_USER, new Gson().toJson(bean));
    }

    public void logout() {
        // Logout takes effect only if reading the key afterwards gives null, which is what
        // getLoginBean checks.
        SPUtil.getInstance().putString(TinkApp.getApplication(), KEY_USER, null);
    }
}
