/*
 * Narrows AutoCloseable.close so callers need not catch checked exceptions.
 */
package com.quadafen.mgmt;

/**
 * A resource whose close() throws no checked exception.
 */
public interface SafeCloseable extends AutoCloseable {

    @Override
    void close();
}
