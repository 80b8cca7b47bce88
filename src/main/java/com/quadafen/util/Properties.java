/*
 * Holds typed values in an insertion-ordered map and falls back to a parent provider for any key
 * it lacks, so providers can be layered as overrides. Every put and get synchronizes on the
 * instance, and the parent is only read, never written.
 */
package com.quadafen.util;

import com.quadafen.functional.Optional;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A mutable set of typed properties. A Properties made from a parent provider answers with its own
 * value for a key when it has one, and with the parent's otherwise; putting never changes the parent.
 */
public class Properties implements PropertyProvider {

    /** A provider without any property. */
    public static final PropertyProvider EMPTY = PropertyProvider.EMPTY;

    private final PropertyProvider parent;
    private final Map<Key<?>, Object> values = new LinkedHashMap<>();

    public Properties() {
        this(PropertyProvider.EMPTY);
    }

    public Properties(PropertyProvider parent) {
        // A null parent becomes the empty provider, so get can always delegate without a null
        // check.
        this.parent = parent == null ? PropertyProvider.EMPTY : parent;
    }

    /** Stores value under key (a null value removes the key) and returns this for chaining. */
    public synchronized <T> Properties put(Key<T> key, T value) {
        Utils.requireArgument("key", key);
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> Optional<T> get(Key<T> key) {
        // A key that is present always has a value here, because put removes the key instead of
        // storing null.
        if (values.containsKey(key)) {
            return Optional.ofNullable((T) values.get(key));
        }
        // Keys this instance lacks go to the parent. If the parent has k=1 and this holds k=2, get
        // returns 2. After put(k, null), get returns 1 again.
        return parent.get(key);
    }

    @Override
    public synchronized String toString() {
        return "Properties" + values;
    }
}
