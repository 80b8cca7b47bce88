/*
 * Declares the playback engine used for one loaded item. load() hands it the prepared item, its
 * loaded data and a start position; after that, playback is driven by setPlayWhenReady, seekTo and
 * setView and reported to registered delegates. clear() drops the loaded item, while close()
 * redeclares AutoCloseable's close without a checked exception.
 */
package com.quadafen.android.player.api;

import android.view.View;

import com.quadafen.android.player.VMNPreparedContentItem;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.tracks.Track;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Delegator;

import java.util.List;
import java.util.Map;

/**
 * The playing part of a player: it plays a loaded item's stream in a view and tells its delegates
 * what playback does.
 */
public interface ContentPlayer extends Delegator<VMNPlayerDelegate>, AutoCloseable {

    /** Plays the item's stream from the position; with playWhenReady false it waits, paused. */
    void load(VMNPreparedContentItem item, PreparedContentItem.Data data, PlayheadPosition start, boolean playWhenReady);

    void setPlayWhenReady(boolean playWhenReady);

    boolean willPlayWhenReady();

    /**
     * Takes plain milliseconds, unlike the PlayheadPosition taken by load.
     */
    void seekTo(long positionMillis);

    long getPositionMillis();

    /** An empty view sends playback to the background. */
    void setView(Optional<View> view);

    /** Opens the running ad's click-through page over the activity. */
    void openAdClickThrough(android.app.Activity activity);

    /**
     * Tracks are grouped by type and offered as a signal rather than a plain getter.
     */
    StickySignal<Map<Track.Type, List<Track>>> getAvailableTracksSignal();

    /** Stops and drops what is loaded. */
    void clear();

    @Override
    void close();
}
