/*
 * A shared value with plain and compare-and-set updates, plus waits for a target value. Because
 * closing also ends waits, a return from waitFor does not prove the value matched.
 */
package com.quadafen.concurrent;

import com.quadafen.mgmt.SafeCloseable;

/**
 * A value that threads can wait on until it becomes a given value.
 */
public interface BlockingReference<T> extends SafeCloseable {

    T get();

    void set(T value);

    /** Sets the value only when it is still expected; true when it did. */
    boolean compareAndSet(T expected, T value);

    /** Blocks until the value equals value, or until the reference is closed. */
    void waitFor(T value);

    /** Wakes every waiter; later waits return at once. */
    @Override
    void close();
}
