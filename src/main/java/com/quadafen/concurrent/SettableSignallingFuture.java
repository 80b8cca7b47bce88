/*
 * The latch marks completion and lets get wait without holding the monitor, which guards the
 * fields and the listener list. complete stores the outcome, takes the listeners and counts down
 * in one synchronized block. It then calls the listeners on the completing thread, outside the
 * lock. notify either queues a listener or calls it at once, so each listener runs exactly once.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link SignallingFuture} completed by {@link #set} or {@link #fail}; only the first completion
 * counts.
 */
public class SettableSignallingFuture<T> implements SignallingFuture<T> {

    /**
     * A count of zero is the done flag that every method checks; it is counted down only inside
     * complete's lock.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Consumer<SignallingFuture<T>>> listeners = new ArrayList<>();
    private T value;
    private Throwable failure;
    private boolean cancelled;

    /** @return false when the future was already complete */
    public boolean set(T result) {
        return complete(result, null, false);
    }

    /** Completes with a failure that {@link #get()} throws. */
    public boolean fail(Throwable cause) {
        return complete(null, cause, false);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The argument is unused: no task runs here, so cancelling only completes the future as
        // cancelled.
        return complete(null, null, true);
    }

    private boolean complete(T result, Throwable cause, boolean cancel) {
        final List<Consumer<SignallingFuture<T>>> toNotify;
        synchronized (this) {
            // Later set, fail or cancel calls change nothing and return false.
            if (done.getCount() == 0) {
                return false;
            }
            value = result;
            failure = cause;
            cancelled = cancel;
            // Copied and cleared under the lock, so a listener added from now on goes straight to
            // notify's done path.
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
            done.countDown();
        }
        for (Consumer<SignallingFuture<T>> listener : toNotify) {
            listener.accept(this);
        }
        return true;
    }

    @Override
    public void notify(Consumer<SignallingFuture<T>> listener) {
        synchronized (this) {
            if (done.getCount() != 0) {
                listeners.add(listener);
                return;
            }
        }
        // Called outside the lock; the future is already complete, so the listener's get returns
        // at once.
        listener.accept(this);
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public T get() {
        try {
            done.await();
            // CancellationException from result is unchecked, so it passes through both catches
            // unchanged.
            return result();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new CancellationException("Interrupted while waiting");
        } catch (ExecutionException e) {
            final Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Unlike get(), this keeps Future's checked exceptions and does not unwrap failures.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private synchronized T result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
