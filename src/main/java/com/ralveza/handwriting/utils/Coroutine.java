/*
 * Runs a Runnable on a shared background pool or posts it to the Android main thread, chosen by a
 * Dispatcher code; the pool and the main-looper Handler are static and created once when the class
 * loads.
 */
package com.ralveza.handwriting.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Coroutine {
    private static final Handler mainHandler;
    private static final ThreadPoolExecutor executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // The queue is unbounded, so tasks beyond the five core threads wait in it and the pool
        // does not grow toward its maximum of ten.
        executor =
            new ThreadPoolExecutor(5, 10, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
    }

    public static void withContext(@Dispatcher int dispatcher, Runnable runnable) {
        if (runnable == null) {
            throw new RuntimeException("no runnable can be executed");
        }
        // A dispatcher other than IO or Main is ignored: the runnable never runs and no error is
        // raised.
        if (dispatcher == Dispatcher.IO) {
            // for async
            executor.execute(runnable);
        } else if (dispatcher == Dispatcher.Main) {
            // for main thread.
            mainHandler.post(runnable);
        }
    }
}
