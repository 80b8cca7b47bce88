/*
 * Stores figures in a private map guarded by the object's own lock, so readers and writers on
 * different threads each see a whole update; a key with no figure reads as null.
 */
package com.galsavio.android.uvp.player.statistics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A snapshot of a player's playback figures, keyed like VideoData metadata (see
 * Util.updatePlaybackStatistics).
 */
public final class PlaybackStatistics implements Serializable {

    private final Map<Integer, Object> statistics = new HashMap<Integer, Object>();

    public synchronized Object getStatistic(int key) {
        return statistics.get(key);
    }

    /**
     * A null value removes the figure.
     */
    public synchronized void setStatistic(int key, Object value) {
        if (value == null) {
            statistics.remove(key);
        } else {
            statistics.put(key, value);
        }
    }
}
