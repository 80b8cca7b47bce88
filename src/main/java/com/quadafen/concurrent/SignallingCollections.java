/*
 * Builds signalling sets whose listeners receive each change as a list of Operation values. Every
 * change, and the telling of it, happens under the set's lock, so listeners hear changes in the
 * order they were made. notify can first replay the current contents as ADD operations, and
 * unregister removes a listener.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes {@link SignallingCollection}s.
 */
public final class SignallingCollections {

    private SignallingCollections() {
    }

    public static <T> SignallingSet<T> signallingSet(Set<T> initial) {
        return new SignallingSet<>(initial);
    }

    /**
     * A set whose listeners hear each real change: adding a value already there, or removing one
     * that is not, tells nobody.
     */
    public static final class SignallingSet<T> implements SignallingCollection<T> {

        private final Set<T> values;
        /**
         * A copy-on-write list lets tell() iterate while listeners are added or unregistered.
         */
        private final List<Consumer<List<Operation<T>>>> listeners = new CopyOnWriteArrayList<>();

        SignallingSet(Set<T> initial) {
            // Copied into a LinkedHashSet, which keeps the initial set's iteration order; later
            // changes to the set passed in are not seen.
            this.values = new LinkedHashSet<>(initial);
        }

        public boolean add(T value) {
            final boolean added;
            // Listeners are told inside the lock, so two concurrent adds reach every listener in
            // the same order.
            synchronized (this) {
                added = values.add(value);
                if (added) {
                    tell(Collections.singletonList(new Operation<>(Operation.Type.ADD, value)));
                }
            }
            return added;
        }

        public boolean remove(T value) {
            final boolean removed;
            synchronized (this) {
                removed = values.remove(value);
                if (removed) {
                    tell(Collections.singletonList(new Operation<>(Operation.Type.REMOVE, value)));
                }
            }
            return removed;
        }

        public void clear() {
            // All removals go out as one batch; for example, clearing {a, b} tells [REMOVE a,
            // REMOVE b], and clearing an empty set tells nobody.
            final List<Operation<T>> removals = new ArrayList<>();
            synchronized (this) {
                for (T value : values) {
                    removals.add(new Operation<>(Operation.Type.REMOVE, value));
                }
                values.clear();
                if (!removals.isEmpty()) {
                    tell(removals);
                }
            }
        }

        public synchronized Set<T> snapshot() {
            return new LinkedHashSet<>(values);
        }

        @Override
        public synchronized void notify(boolean withCurrent, Consumer<List<Operation<T>>> listener) {
            listeners.add(listener);
            if (withCurrent) {
                final List<Operation<T>> current = new ArrayList<>();
                for (T value : snapshot()) {
                    current.add(new Operation<>(Operation.Type.ADD, value));
                }
                listener.accept(current);
            }
        }

        @Override
        public void unregister(Consumer<List<Operation<T>>> listener) {
            listeners.remove(listener);
        }

        private void tell(List<Operation<T>> operations) {
            for (Consumer<List<Operation<T>>> listener : listeners) {
                listener.accept(operations);
            }
        }
    }
}
