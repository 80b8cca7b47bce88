/*
 * Adapts an Android Handler to SignallingExecutor, posting every task to the looper's queue.
 * execute propagates failures on the looper thread, while submit records results and failures in a
 * future that it returns at once.
 */
package com.quadafen.android.concurrent;

import android.os.Handler;
import android.os.Looper;

import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Function;

import java.util.concurrent.Callable;

/**
 * Runs tasks on one looper's thread, in order. A task that throws has its exception passed through
 * the failure mapper (which attaches context to it) and thrown again on that thread.
 */
public class LooperExecutor implements SignallingExecutor {

    private final Looper looper;
    private final Handler handler;
    private final Function<RuntimeException, ? extends RuntimeException> failureMapper;

    public LooperExecutor(Looper looper, Function<RuntimeException, ? extends RuntimeException> failureMapper) {
        this.looper = looper;
        this.handler = new Handler(looper);
        this.failureMapper = failureMapper;
    }

    public Looper getLooper() {
        return looper;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(() -> {
            try {
                command.run();
            } catch (RuntimeException e) {
                throw failureMapper.apply(e);
            }
        });
    }

    @Override
    public <T> SignallingFuture<T> submit(Callable<T> task) {
        final SettableSignallingFuture<T> future = new SettableSignallingFuture<>();
        handler.post(() -> {
            try {
                future.set(task.call());
            } catch (Exception e) {
                future.fail(e);
            }
        });
        // Returned before the task runs; it settles when the looper gets to the task.
        return future;
    }

    @Override
    public SignallingFuture<Void> submit(Runnable task) {
        // Wrapped as a Callable, so completion is signalled with a null value.
        return submit(() -> {
            task.run();
            return null;
        });
    }

    /** Ends the looper's thread once the tasks already posted have run. */
    public void quit() {
        // Tasks posted after this call are not run.
        looper.quitSafely();
    }
}
