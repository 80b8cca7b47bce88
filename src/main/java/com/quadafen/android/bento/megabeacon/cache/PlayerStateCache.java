/*
 * Lazily created process-wide singleton holding a map that actions read and write directly.
 */
package com.quadafen.android.bento.megabeacon.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Player state that Megabeacon keeps across actions: which full episodes already sent their start.
 */
public final class PlayerStateCache {

    private static PlayerStateCache instance;

    private final Map<String, Boolean> fullEpisodeStartSent = new HashMap<>();

    private PlayerStateCache() {
    }

    public static synchronized PlayerStateCache getInstance() {
        if (instance == null) {
            instance = new PlayerStateCache();
        }
        return instance;
    }

    /**
     * Media id to whether fepStart was sent for it.
     */
    public Map<String, Boolean> getFullEpisodeStartSent() {
        // Returns the live map, not a copy. Callers mutate it to record state, and every caller
        // sees the same entries until dispose.
        return fullEpisodeStartSent;
    }

    /**
     * Forgets the state; the next getInstance starts empty.
     */
    public static synchronized void dispose() {
        // Code still holding the old instance keeps its old map.
        instance = null;
    }
}
