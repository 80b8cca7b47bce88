/*
 * A boolean check on one value, written as a lambda or a method reference.
 */
package com.quadafen.functional;

/**
 * Tells whether a value matches.
 */
@FunctionalInterface
public interface Predicate<T> {
    boolean test(T value);
}
