/*
 * set stores the volatile value and calls the listeners while holding the monitor, so concurrent
 * set calls deliver their values one after the other. get reads without locking.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A held value that tells its listeners each time it is set.
 */
public class SignallingReference<T> implements StickySignal<T> {

    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();
    private volatile T value;

    public SignallingReference(T initial) {
        this.value = initial;
    }

    public T get() {
        return value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        for (Consumer<T> listener : listeners) {
            listener.accept(newValue);
        }
    }

    @Override
    public void notify(boolean withCurrent, Consumer<T> listener) {
        listeners.add(listener);
        if (withCurrent) {
            // Reads the field without the monitor, so a set running at the same time may deliver
            // its value before or after this one.
            listener.accept(value);
        }
    }

    @Override
    public void unregister(Consumer<T> listener) {
        listeners.remove(listener);
    }
}
