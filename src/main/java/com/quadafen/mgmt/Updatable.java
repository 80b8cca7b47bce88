/*
 * A single refresh hook; what an update does is up to the implementer.
 */
package com.quadafen.mgmt;

/**
 * Something that brings itself up to date when asked.
 */
public interface Updatable {
    void update();
}
