/*
 * Offers delayed posting plus repostDelayed, which restarts a pending task's delay instead of
 * queueing it twice; Updater relies on this.
 */
package com.quadafen.concurrent;

import com.quadafen.mgmt.SafeCloseable;

/**
 * Runs tasks later on one thread. Closing it drops every task not yet run.
 */
public interface Scheduler extends SafeCloseable {

    void post(Runnable task);

    void postDelayed(Runnable task, long delayMillis);

    /** Drops the task if it is still waiting, then posts it again with the new delay. */
    void repostDelayed(Runnable task, long delayMillis);
}
