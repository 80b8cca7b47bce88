/*
 * Posts a scheduler's tasks to one Looper through a single Handler, checking a volatile closed
 * flag before each post. close sets the flag and then empties the handler's queue, so tasks
 * already queued and tasks posted later are both dropped.
 */
package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.quadafen.concurrent.Scheduler;

/**
 * Runs the scheduled tasks on one Looper's thread. Closing it drops the tasks still waiting and
 * every task posted afterwards.
 */
public final class LooperScheduler implements Scheduler {
    private final Handler handler;
    private volatile boolean closed;

    public LooperScheduler(final Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void post(final Runnable task) {
        if (!closed) {
            handler.post(task);
        }
    }

    @Override
    public void postDelayed(final Runnable task, final long delayMillis) {
        if (!closed) {
            handler.postDelayed(task, delayMillis);
        }
    }

    @Override
    public void repostDelayed(final Runnable task, final long delayMillis) {
        // Removing first keeps only one pending copy of the task, so a repost moves its run time
        // instead of queuing a second run.
        handler.removeCallbacks(task);
        postDelayed(task, delayMillis);
    }

    @Override
    public void close() {
        closed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
