/*
 * A one-argument mapping; FutureStream.transform applies one to each arriving value.
 */
package com.quadafen.functional;

/**
 * Turns a value into a result.
 */
@FunctionalInterface
public interface Function<T, R> {
    R apply(T value);
}
