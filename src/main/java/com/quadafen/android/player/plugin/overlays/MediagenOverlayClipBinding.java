/*
 * Tracks which of the current chapter's overlays should be showing as the playhead moves, and
 * mirrors that into a shared signalling set. Starting a chapter replaces the candidate overlays,
 * and unloading a chapter empties them. Each progress event adds to the shared set the overlays
 * whose time window contains the playhead and removes the rest.
 */
package com.quadafen.android.player.plugin.overlays;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.Chapter;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNStreamOverlay;
import com.quadafen.concurrent.SignallingCollections.SignallingSet;
import com.quadafen.mgmt.SafeCloseable;

import java.util.HashSet;
import java.util.Set;

import static com.quadafen.android.player.model.PlayheadChangeType.Stopped;
import static com.quadafen.android.player.model.PlayheadChangeType.Unstalled;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

class MediagenOverlayClipBinding extends VMNPlayerDelegateBase implements SafeCloseable {

    /**
     * Holds the candidate overlays of the chapter now playing, not only the visible ones.
     */
    private final Set<VMNStreamOverlay> overlays = new HashSet<>();
    /**
     * Shared with the owner, which listens for its add and remove operations to drive the views.
     */
    private final SignallingSet<VMNStreamOverlay> overlayListener;

    MediagenOverlayClipBinding(SignallingSet<VMNStreamOverlay> overlayListener) {
        this.overlayListener = overlayListener;
    }

    @Override
    public void didStartChapter(PreparedContentItem.Data contentItem, Chapter chapter) {
        // Clearing first removes the previous chapter's overlays from the listener as well, so
        // none stay visible across chapters.
        clear();

        overlays.addAll(chapter.getOverlays());
    }

    @Override
    public void didUnloadChapter(PreparedContentItem.Data contentItem, Chapter chapter) {
        clear();
    }

    @Override
    public void didProgress(PreparedContentItem.Data contentItem, PlayheadInterval interval) {
        VMNContentItem item = contentItem.getContentItem();
        // Offset is the distance in milliseconds from position zero to the interval's end, both
        // made absolute against the content item.
        long offset = PlayheadPosition.ZERO.asAbsolute(item).distance(interval.getTo().asAbsolute(item), MILLISECONDS);

        PlayheadChangeType changeType = interval.getType();
        // Stopped and Unstalled intervals leave the overlay state unchanged; every other change
        // type re-evaluates every overlay.
        if (changeType != Stopped && changeType != Unstalled) {

            for (VMNStreamOverlay overlay : overlays) {
                if (isOverlayActiveAtTime(overlay, offset)) {
                    overlayListener.add(overlay);
                } else {
                    overlayListener.remove(overlay);
                }
            }
        }
    }

    private boolean isOverlayActiveAtTime(VMNStreamOverlay overlay, long offset) {
        long realStart = overlay.getStartTimeMillis();
        long realEnd = overlay.getEndTimeMillis();
        // The window is half-open: with start 1000 and end 5000, offsets 1000 to 4999 are active
        // and 5000 is not.
        return offset >= realStart && offset < realEnd;
    }

    private void clear() {
        overlayListener.clear();
        overlays.clear();
    }

    @Override
    public void close() {
        //nothing to dispose as of this time
    }
}
