/*
 * Every method synchronizes on the instance. set and close call notifyAll so that waiters recheck
 * their condition, and Objects.equals lets null be set and waited for.
 */
package com.quadafen.concurrent;

import java.util.Objects;

/**
 * {@link BlockingReference} on a monitor.
 */
public class BlockingReferenceImpl<T> implements BlockingReference<T> {

    private T value;
    private boolean closed;

    public BlockingReferenceImpl(T initial) {
        this.value = initial;
    }

    @Override
    public synchronized T get() {
        return value;
    }

    @Override
    public synchronized void set(T newValue) {
        value = newValue;
        notifyAll();
    }

    @Override
    public synchronized boolean compareAndSet(T expected, T newValue) {
        if (!Objects.equals(value, expected)) {
            return false;
        }
        set(newValue);
        return true;
    }

    @Override
    public synchronized void waitFor(T wanted) {
        boolean interrupted = false;
        // Looped because wait can wake spuriously, or after the value has already changed again.
        while (!closed && !Objects.equals(value, wanted)) {
            try {
                wait();
            } catch (InterruptedException e) {
                // The interrupt is remembered and waiting goes on; the flag is restored before
                // returning so the caller still sees it.
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}
