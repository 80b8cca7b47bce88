/*
 * Every playhead report from the attached player is turned into a time position and fed to
 * positionReached. That method picks at most one cuepoint per call and remembers the position for
 * the next call. setVideoPlayer swaps the delegate registration and clears that memory, so the
 * next report is a first one again; close does the same with no player. The listener is called
 * after the monitor is released.
 */
package com.quadafen.android.player.util;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.time.TimePosition;

import java.util.Collections;
import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * The ad-break positions of a clip, watched on a player: when the playhead reaches or passes one, the
 * listener hears of it. The first position seen after the player is attached reaches the cuepoint at
 * or before it (so a break at the start plays when the player is there); after that, moving forward,
 * by playing or seeking, reaches the last cuepoint passed, once per move; moving back reaches none.
 */
public class CuepointSet extends VMNPlayerDelegateBase implements SafeCloseable {

    private final NavigableSet<TimePosition> cuepoints;
    private final Consumer<TimePosition> listener;
    private Optional<VMNVideoPlayer> player = Optional.empty();
    /**
     * Null means no position has been seen since the last attach; positionReached then takes the
     * floor case.
     */
    private TimePosition lastPosition;

    public CuepointSet(NavigableSet<TimePosition> cuepoints, Consumer<TimePosition> listener) {
        this.cuepoints = Collections.unmodifiableNavigableSet(new TreeSet<>(cuepoints));
        this.listener = listener;
    }

    /** Watches the given player (none stops watching); an attached player is checked at once. */
    public synchronized void setVideoPlayer(Optional<VMNVideoPlayer> videoPlayer) {
        player.with(p -> p.unregisterDelegate(this));
        player = videoPlayer;
        // Cleared before registering, so the immediate check below, or else the first callback, is
        // treated as the first position.
        lastPosition = null;
        player.with(p -> {
            p.registerDelegate(this);
            p.getCurrentContentItem().with(item -> positionReached(PlayheadPosition.toTimePosition(p.getPosition(), item)));
        });
    }

    @Override
    public void didPlay(PreparedContentItem.Data data, PlayheadPosition position) {
        positionReached(PlayheadPosition.toTimePosition(position, data.getContentItem()));
    }

    @Override
    public void didProgress(PreparedContentItem.Data data, PlayheadInterval interval) {
        if (interval.getType() == PlayheadChangeType.Advanced || interval.getType() == PlayheadChangeType.Started) {
            moved(data.getContentItem(), interval);
        }
    }

    @Override
    public void didSeek(PreparedContentItem.Data data, PlayheadInterval interval) {
        moved(data.getContentItem(), interval);
    }

    private void moved(VMNContentItem item, PlayheadInterval interval) {
        final boolean first;
        synchronized (this) {
            first = lastPosition == null;
        }
        // On the first move the interval's start takes the floor case and its end the forward
        // case. Example: cuepoints 0s and 30s, first interval 0s to 40s: from reaches 0s, to
        // reaches 30s.
        if (first) {
            positionReached(PlayheadPosition.toTimePosition(interval.getFrom(), item));
        }
        positionReached(PlayheadPosition.toTimePosition(interval.getTo(), item));
    }

    private void positionReached(TimePosition position) {
        final TimePosition reached;
        synchronized (this) {
            if (lastPosition == null) {
                reached = cuepoints.floor(position);
            } else if (position.compareTo(lastPosition) > 0) {
                // Open at the old position and closed at the new one, so a cuepoint exactly at the
                // old position is not reached twice. Example: last 10s, now 65s, cuepoints 30s and
                // 60s: both are passed, and only 60s is reported.
                final NavigableSet<TimePosition> passed = cuepoints.subSet(lastPosition, false, position, true);
                reached = passed.isEmpty() ? null : passed.last();
            } else {
                // Even so, the earlier position becomes lastPosition. A seek from 65s back to 20s,
                // then play to 40s, reaches 30s again.
                reached = null;
            }
            lastPosition = position;
        }
        if (reached != null) {
            listener.accept(reached);
        }
    }

    @Override
    public void close() {
        setVideoPlayer(Optional.empty());
    }
}
