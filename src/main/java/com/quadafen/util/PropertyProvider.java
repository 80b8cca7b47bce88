/*
 * Defines read access to typed values keyed by an owner class plus a name, and a shared provider
 * that holds nothing. A Key's type parameter only ties the key to the value type callers expect.
 * Equality ignores it, so keys with the same owner and name but different T reach the same entry.
 */
package com.quadafen.util;

import com.quadafen.functional.Optional;

/**
 * Read access to typed properties, each stored under a {@link Key}.
 */
public interface PropertyProvider {

    /** A provider without any property. */
    PropertyProvider EMPTY = new PropertyProvider() {
        @Override
        public <T> Optional<T> get(Key<T> key) {
            // Answers every key with empty; Properties uses this as the end of its parent chain.
            return Optional.empty();
        }
    };

    /** The value stored under key, or empty. */
    <T> Optional<T> get(Key<T> key);

    /**
     * The name of a property whose value has type T. Two keys are the same key when they have the
     * same owner class and name.
     */
    final class Key<T> {
        private final Class<?> owner;
        private final String name;

        public Key(Class<?> owner, String name) {
            // Both parts are required because equals, hashCode and toString dereference them.
            this.owner = Utils.requireArgument("owner", owner);
            this.name = Utils.requireArgument("name", name);
        }

        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Key)) return false;
            Key<?> key = (Key<?>) other;
            return owner.equals(key.owner) && name.equals(key.name);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal keys always hash alike.
            return 31 * owner.hashCode() + name.hashCode();
        }

        @Override
        public String toString() {
            return owner.getSimpleName() + "." + name;
        }
    }
}
