/*
 * Listeners receive changes as batches of Operation values. A registration can start with the
 * current contents as ADD operations, so a listener can rebuild the collection from what it hears
 * alone.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.List;

/**
 * A collection that tells its listeners about every change, as a list of operations.
 */
public interface SignallingCollection<T> {

    /** One change: a value added or removed. */
    final class Operation<T> {
        public enum Type {
            ADD,
            REMOVE
        }

        public final Type type;
        public final T value;

        public Operation(Type type, T value) {
            this.type = type;
            this.value = value;
        }

        @Override
        public String toString() {
            return type + " " + value;
        }
    }

    /**
     * @param withCurrent also hand the listener the current contents now, as ADD operations
     */
    void notify(boolean withCurrent, Consumer<List<Operation<T>>> listener);

    void unregister(Consumer<List<Operation<T>>> listener);
}
