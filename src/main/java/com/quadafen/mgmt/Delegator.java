/*
 * Lets callers add and remove the delegates a source calls back.
 */
package com.quadafen.mgmt;

/**
 * Something that calls back registered delegates of type T.
 */
public interface Delegator<T> {

    void registerDelegate(T delegate);

    void unregisterDelegate(T delegate);
}
