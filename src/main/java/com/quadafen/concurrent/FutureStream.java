/*
 * Each transform registers a listener on the current future and returns a stream over a new
 * settable future that the listener completes. A chain of calls therefore builds a chain of
 * futures linked by listeners. Nothing runs until a value arrives. after is a transform that
 * returns its input, and unstream adds the final listener.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Function;

/**
 * A chain of steps over a {@link SignallingFuture}: each step runs as soon as the value before it
 * arrives (on the thread that delivers it). A failure or cancellation skips the remaining steps and
 * reaches the end of the chain, where {@link #unstream} hands it to an error handler.
 */
public final class FutureStream<T> {

    private final SignallingFuture<T> future;

    private FutureStream(SignallingFuture<T> future) {
        this.future = future;
    }

    public static <T> FutureStream<T> stream(SignallingFuture<T> future) {
        return new FutureStream<>(future);
    }

    /** The value turned into another by the function; a function that throws fails the chain. */
    public <O> FutureStream<O> transform(Function<T, O> function) {
        final SettableSignallingFuture<O> next = new SettableSignallingFuture<>();
        future.notify(done -> {
            final T value;
            try {
                // The listener runs only once upstream is done, so get does not block. A failed or
                // cancelled upstream throws here, and that exception is passed on unchanged
                // without calling the function.
                value = done.get();
            } catch (RuntimeException e) {
                next.fail(e);
                return;
            }
            try {
                next.set(function.apply(value));
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are caught; anything else thrown by the function
                // propagates out of this listener.
                next.fail(e);
            }
        });
        return new FutureStream<>(next);
    }

    /** Runs the action on the value, then passes the same value on. */
    public FutureStream<T> after(Consumer<T> action) {
        return transform(value -> {
            action.accept(value);
            return value;
        });
    }

    /**
     * Ends the chain: the returned future completes with the last value, or fails with the chain's
     * failure after the error handler has been told of it.
     */
    public SignallingFuture<T> unstream(Consumer<RuntimeException> errorHandler) {
        final SettableSignallingFuture<T> result = new SettableSignallingFuture<>();
        future.notify(done -> {
            try {
                result.set(done.get());
            } catch (RuntimeException e) {
                try {
                    // The handler runs before result fails, so its work is finished when result's
                    // listeners hear of the failure. The finally fails result even if the handler
                    // throws.
                    errorHandler.accept(e);
                } finally {
                    result.fail(e);
                }
            }
        });
        return result;
    }
}
