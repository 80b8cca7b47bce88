/*
 * The one factory wraps an existing Executor. submit creates a settable future, hands the executor
 * a wrapper that completes it from the task, and returns the future before the task runs.
 */
package com.quadafen.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Makes {@link SignallingExecutor}s.
 */
public final class SignallingExecutors {

    private SignallingExecutors() {
    }

    /** Runs the tasks on the given executor; a task that throws fails its future. */
    public static SignallingExecutor signallingExecutor(final Executor executor) {
        return new SignallingExecutor() {
            @Override
            public <T> SignallingFuture<T> submit(Callable<T> task) {
                final SettableSignallingFuture<T> future = new SettableSignallingFuture<>();
                executor.execute(() -> {
                    try {
                        future.set(task.call());
                    } catch (Exception e) {
                        future.fail(e);
                    }
                });
                return future;
            }

            @Override
            public SignallingFuture<Void> submit(Runnable task) {
                // The Runnable is wrapped as a Callable returning null, so its future completes
                // with null.
                return submit(() -> {
                    task.run();
                    return null;
                });
            }

            @Override
            public void execute(Runnable command) {
                executor.execute(command);
            }
        };
    }
}
