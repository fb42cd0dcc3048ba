/*
 * Holds process-wide state in one eagerly created singleton: the Application passed to init() and
 * the callback that sends a screen to login. init() must run before getContext(), which otherwise
 * throws. The callback is stored as given and stays null until setOnGoLoginCallback is called.
 */
package cn.norterex.basic.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.norterex.basic.utils.listener.SimpleCallback;

/**
 * Set up once by the application: keeps the app context for the utilities and the callback that
 * takes a screen to the login page when a request finds the user logged out.
 */
public class CoreInit {

    private static final CoreInit INSTANCE = new CoreInit();

    private Application mApplication;
    private SimpleCallback<Activity> mOnGoLoginCallback;

    private CoreInit() {
    }

    public static CoreInit getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        mApplication = application;
    }

    /**
     * Returns the Application itself, so the context outlives any single activity.
     */
    public Context getContext() {
        if (mApplication == null) {
            throw new IllegalStateException("CoreInit.init(Application) has not been called");
        }
        return mApplication;
    }

    public void setOnGoLoginCallback(SimpleCallback<Activity> onGoLoginCallback) {
        mOnGoLoginCallback = onGoLoginCallback;
    }

    public SimpleCallback<Activity> getOnGoLoginCallback() {
        return mOnGoLoginCallback;
    }
}
