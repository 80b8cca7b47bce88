package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

import java.util.concurrent.Future;

/**
 * A result that arrives later and tells its listeners when it does.
 */
public interface SignallingFuture<T> extends Future<T> {

    /** The listener hears the result once: now if it is already there, else when it comes. */
    void notify(Consumer<T> listener);
}
