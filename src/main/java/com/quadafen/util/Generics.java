/*
 * Static helpers for maps, iterables and nullable values, built on the com.quadafen.functional
 * interfaces.
 */
package com.quadafen.util;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Predicate;
import com.quadafen.functional.Supplier;

import java.util.ArrayList;
import java.util.Map;

/**
 * Helpers over maps, iterables and possibly-null values.
 */
public final class Generics {

    private Generics() {
    }

    /** The value under key, first computing and storing it with supplier when there is none. */
    public static <K, V> V getOrAdd(Map<K, V> map, K key, Supplier<V> supplier) {
        V value = map.get(key);
        // A key mapped to null counts as absent. If supplier returns null, null is stored and the
        // next call runs supplier again.
        if (value == null) {
            value = supplier.get();
            map.put(key, value);
        }
        return value;
    }

    /** Calls consumer with every entry of a copy of map, so consumer may change map. */
    public static <K, V> void forEach(Map<K, V> map, Consumer2<K, V> consumer) {
        // The copy is taken before the first call, so entries that consumer adds are not visited
        // and entries it removes are still visited.
        for (Map.Entry<K, V> entry : new ArrayList<>(map.entrySet())) {
            consumer.accept(entry.getKey(), entry.getValue());
        }
    }

    /** Calls consumer with value unless value is null. */
    public static <T> void with(T value, Consumer<T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    /** The first item that matches predicate, or empty. */
    public static <T> Optional<T> findFirst(Iterable<T> items, Predicate<T> predicate) {
        // Items are tested in iteration order, and the loop stops at the first match.
        for (T item : items) {
            if (predicate.test(item)) {
                return Optional.ofNullable(item);
            }
        }
        return Optional.empty();
    }
}
