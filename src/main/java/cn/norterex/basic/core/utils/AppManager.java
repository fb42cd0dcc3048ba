/*
 * A singleton list of open activities, kept free of duplicates by addActivity. AppExit finishes
 * them all and empties the list.
 */
package cn.norterex.basic.core.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. MvpActivity adds and removes itself.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every open activity, the newest first, which leaves the app. */
    public void AppExit(Context context) {
        // Iterates a copy, so the loop is unaffected if finishing an activity leads it to remove
        // itself. Activities already finishing are left alone.
        List<Activity> activities = new ArrayList<>(mActivities);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied at once rather than waiting for each onDestroy to remove its entry.
        mActivities.clear();
    }
}
