/*
 * A single-method callback type, used here for listeners, handlers and actions.
 */
package com.quadafen.functional;

/**
 * Takes a value and returns nothing.
 */
@FunctionalInterface
public interface Consumer<T> {
    void accept(T value);
}
