/*
 * Static helpers that build new lists from a collection and never change the input.
 */
package com.quadafen.util;

import com.quadafen.functional.Function;
import com.quadafen.functional.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * map and filter over collections, keeping the order of the input.
 */
public final class Functional {

    /**
     * The constructor is private because the class holds only static methods.
     */
    private Functional() {
    }

    public static <T, R> List<R> map(Collection<T> items, Function<T, R> mapper) {
        // Sized to the input, since map gives exactly one result per item; null results are kept.
        List<R> result = new ArrayList<>(items.size());
        for (T item : items) {
            result.add(mapper.apply(item));
        }
        return result;
    }

    public static <T> List<T> filter(Collection<T> items, Predicate<T> predicate) {
        // Left unsized, because the number of matches is unknown until every item has been tested.
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
