/*
 * register stores the listener and adds one set of lifecycle callbacks to the Application. Only
 * the started and stopped callbacks do any work, and both share activityStartCount; the other
 * lifecycle callbacks are empty.
 */
package com.welsalia.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells its listener when the app's first activity comes to the front and when its last one
 * leaves it, by counting started activities.
 */
public class AppFrontBackHelper {

    private OnAppStatusListener listener;
    /**
     * Number of activities between onStart and onStop. When activity A opens B, B's onStart takes
     * the count to 2 before A's onStop brings it back to 1, so neither event fires.
     */
    private int activityStartCount = 0;

    public void register(Application application, OnAppStatusListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            activityStartCount++;
            // listener is null only if register was given null; events are then counted but not
            // reported.
            if (activityStartCount == 1 && listener != null) {
                listener.onFront();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityStartCount--;
            if (activityStartCount == 0 && listener != null) {
                listener.onBack();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
