package com.welsalia.common.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities of the old screens, in start order.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Forgets the activity and finishes it if it is still running.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activities.remove(activity) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
