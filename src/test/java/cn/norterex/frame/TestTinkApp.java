/*
 * Runs the tests under the TinkApp application and also takes Robolectric's test lifecycle
 * callbacks. Of the three hooks, only the one after each test does any work.
 */
package cn.norterex.frame;

import android.view.WindowManagerGlobal;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import cn.norterex.frame.common.TinkApp;

/**
 * The app as the tests run it (robolectric.properties). After each test it takes down the windows
 * the test left open: an answer or image arriving late would otherwise lay them out while
 * Robolectric sets up the next test, before that test has its application.
 */
public class TestTinkApp extends TinkApp implements TestLifecycleApplication {

    /**
     * Nothing has to happen before a test or while its instance is prepared, so this hook and the
     * next one stay empty.
     */
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // Asks WindowManagerGlobal for every root name it still holds and removes each root view
        // at once, because the true flag requests immediate removal.
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
    }
}
