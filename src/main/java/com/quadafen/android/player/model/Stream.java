package com.quadafen.android.player.model;

import com.quadafen.util.time.TimePosition;

import java.util.NavigableSet;

/**
 * One playable stream of a content item.
 */
public interface Stream extends ClipDescriptor {

    /** Where the stream's ad breaks begin; null or empty when it names none. */
    NavigableSet<TimePosition> getCuePoints();
}
