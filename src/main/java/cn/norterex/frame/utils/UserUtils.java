package cn.norterex.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.login.model.LoginBean;

/** The logged-in user, kept on the device. */
public class UserUtils {
    private static final String KEY_USER = "login_bean";
    private static UserUtils instance;

    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return TinkApp.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public LoginBean getLoginBean() {
        String json = sp().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, LoginBean.class);
    }

    public boolean isLogin() {
        return getLoginBean() != null;
    }

    /** The user's id, or 0 when logged out. */
    public int getUserId() {
        LoginBean bean = getLoginBean();
        return bean == null ? 0 : bean.getId();
    }

    public void login(LoginBean bean) {
        sp().edit().putString(KEY_USER, new Gson().toJson(bean)).apply();
    }

    public void logout() {
        sp().edit().remove(KEY_USER).apply();
    }
}
