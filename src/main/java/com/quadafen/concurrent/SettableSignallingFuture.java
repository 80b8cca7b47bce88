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

    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Consumer<T>> listeners = new ArrayList<>();
    private T value;
    private Throwable failure;
    private boolean cancelled;

    /** @return false when the future was already complete */
    public boolean set(T result) {
        final List<Consumer<T>> toNotify;
        synchronized (this) {
            if (done.getCount() == 0) {
                return false;
            }
            value = result;
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
            done.countDown();
        }
        for (Consumer<T> listener : toNotify) {
            listener.accept(result);
        }
        return true;
    }

    /** Completes with a failure that {@link #get()} throws; listeners are not called. */
    public synchronized boolean fail(Throwable cause) {
        if (done.getCount() == 0) {
            return false;
        }
        failure = cause;
        listeners.clear();
        done.countDown();
        return true;
    }

    @Override
    public void notify(Consumer<T> listener) {
        synchronized (this) {
            if (done.getCount() != 0) {
                listeners.add(listener);
                return;
            }
            if (failure != null || cancelled) {
                return;
            }
        }
        listener.accept(value);
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (done.getCount() == 0) {
            return false;
        }
        cancelled = true;
        listeners.clear();
        done.countDown();
        return true;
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
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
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
