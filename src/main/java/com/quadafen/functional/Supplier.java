/*
 * A no-argument factory type, usable wherever a lambda that produces a value fits.
 */
package com.quadafen.functional;

/**
 * Supplies a value each time it is called.
 */
@FunctionalInterface
public interface Supplier<T> {
    T get();
}
