/*
 * Implemented by SignallingReference. Unlike SignallingCollection, each message is a whole new
 * value rather than a change.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Consumer;

/**
 * A value that changes over time. Listeners hear every new value; a listener that asks for it also
 * hears the current value as it registers.
 */
public interface StickySignal<T> {

    /**
     * @param withCurrent also hand the current value to the listener now
     */
    void notify(boolean withCurrent, Consumer<T> listener);

    void unregister(Consumer<T> listener);
}
