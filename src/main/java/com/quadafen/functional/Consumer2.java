/*
 * A two-argument callback, like Consumer but with a second value.
 */
package com.quadafen.functional;

/**
 * Takes two values and returns nothing.
 */
@FunctionalInterface
public interface Consumer2<T, U> {
    void accept(T first, U second);
}
