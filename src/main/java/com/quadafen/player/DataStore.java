/*
 * Reading returns an Optional so callers handle an unset key without null checks.
 */
package com.quadafen.player;

import com.quadafen.functional.Optional;

/**
 * Small string settings the player keeps between sessions.
 */
public interface DataStore {

    Optional<String> getValue(String key);

    /** A null value removes the key. */
    void putValue(String key, String value);
}
