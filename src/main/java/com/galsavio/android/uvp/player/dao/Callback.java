/*
 * Implementations are chosen by getType and, for type 3, getObjectName; run may receive null
 * instead of a map, so it must check before reading.
 */
package com.galsavio.android.uvp.player.dao;

import java.util.Map;

/**
 * A hook the application registers for a player (UVPAPI.getPlayerCallbacks). The type says when
 * it runs: 1 when ExoPlayer is created, 2 when it is released, 3 around tracking requests made
 * from the named object's call stack. run gets the values of that moment, or null.
 */
public interface Callback {
    int getType();

    String getObjectName();

    void run(Map<String, Object> values);
}
