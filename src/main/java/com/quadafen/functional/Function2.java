/*
 * A two-argument mapping, usable as a lambda since it has one method.
 */
package com.quadafen.functional;

/**
 * Turns two values into a result.
 */
@FunctionalInterface
public interface Function2<T, U, R> {
    R apply(T first, U second);
}
