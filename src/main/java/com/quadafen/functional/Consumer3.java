/*
 * A three-argument callback, usable as a lambda since it has one method.
 */
package com.quadafen.functional;

/**
 * Takes three values and returns nothing.
 */
@FunctionalInterface
public interface Consumer3<T, U, V> {
    void accept(T first, U second, V third);
}
