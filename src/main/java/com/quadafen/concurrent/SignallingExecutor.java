/*
 * Declares two submit forms, for tasks with and without a result, alongside plain execute, which
 * gives no future.
 */
package com.quadafen.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * An executor whose submitted work reports its outcome through a {@link SignallingFuture}.
 */
public interface SignallingExecutor extends Executor {

    <T> SignallingFuture<T> submit(Callable<T> task);

    SignallingFuture<Void> submit(Runnable task);
}
