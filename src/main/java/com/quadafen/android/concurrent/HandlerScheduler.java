package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.quadafen.concurrent.Scheduler;

/**
 * {@link Scheduler} on a looper's handler. Closing it drops every task still waiting.
 */
public class HandlerScheduler implements Scheduler {

    private final Handler handler;

    public HandlerScheduler(Looper looper) {
        handler = new Handler(looper);
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void repostDelayed(Runnable task, long delayMillis) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
