/*
 * One tick Runnable runs every task and reposts itself while any task remains. register starts the
 * tick when it adds to an empty set. Closing a handle removes its task, and the tick stops at its
 * next run once none are left.
 */
package com.quadafen.concurrent;

import com.quadafen.mgmt.SafeCloseable;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Calls every registered task once per period on its scheduler, for as long as any task is
 * registered (progress updates of a playing video, for example).
 */
public class Updater {

    private final Scheduler scheduler;
    private final long periodMillis;
    private final Set<Runnable> tasks = new CopyOnWriteArraySet<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (Runnable task : tasks) {
                task.run();
            }
            if (!tasks.isEmpty()) {
                // repostDelayed rather than postDelayed, so the tick is never queued twice.
                scheduler.repostDelayed(this, periodMillis);
            }
        }
    };

    public Updater(Scheduler scheduler, long periodMillis) {
        this.scheduler = scheduler;
        this.periodMillis = periodMillis;
    }

    /** The task runs each period until the returned handle is closed. */
    public SafeCloseable register(Runnable task) {
        // Checked before adding, so only the first task of an idle updater starts the tick.
        final boolean first = tasks.isEmpty();
        tasks.add(task);
        if (first) {
            scheduler.repostDelayed(tick, periodMillis);
        }
        return () -> tasks.remove(task);
    }
}
