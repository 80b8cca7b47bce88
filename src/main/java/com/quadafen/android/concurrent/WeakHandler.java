/*
 * Wraps a Handler so every posted task checks a volatile released flag again when it runs. release
 * sets that flag and clears the queue, and the check stops a task that the looper took off the
 * queue just before the clearing.
 */
package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a looper that can be let go: after {@link #release()} its pending work is dropped
 * and later posts are ignored, so nothing it was given outlives its owner on the looper's queue.
 */
public class WeakHandler {

    private final Handler handler;
    private volatile boolean released;

    public WeakHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** @return false when the handler was released or the looper is gone */
    public boolean post(Runnable runnable) {
        // Once released this short-circuits, so nothing is queued and false comes back.
        return !released && handler.post(() -> {
            if (!released) {
                runnable.run();
            }
        });
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return !released && handler.postDelayed(() -> {
            if (!released) {
                runnable.run();
            }
        }, delayMillis);
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }
}
