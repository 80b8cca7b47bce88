package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.concurrent.Future;

/**
 * A result that arrives later and tells its listeners when it does.
 */
public interface SignallingFuture<T> extends Future<T> {

    /**
     * The listener is handed this future once it is done (at once if it already is), whether it
     * succeeded, failed or was cancelled; its get() then answers without blocking.
     */
    void notify(Consumer<SignallingFuture<T>> listener);

    /**
     * Waits for the result. A failure is rethrown unchecked (a checked cause wrapped in a
     * RuntimeException); cancellation and interruption throw CancellationException.
     */
    @Override
    T get();
}
