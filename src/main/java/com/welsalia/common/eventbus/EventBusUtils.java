/*
 * Thin static wrappers over greenrobot's default EventBus for BaseEvent subscribers.
 */
package com.welsalia.common.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The old screens' access to greenrobot's default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // greenrobot EventBus throws when an object is registered twice, so an already registered
        // subscriber is skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
