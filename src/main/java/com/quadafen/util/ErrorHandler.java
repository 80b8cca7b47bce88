/*
 * Single-method contract; each failure arrives as a PlayerException carrying its code, level and
 * properties.
 */
package com.quadafen.util;

/**
 * Receives the errors of the player and its plugins.
 */
public interface ErrorHandler {
    void fail(PlayerException exception);
}
