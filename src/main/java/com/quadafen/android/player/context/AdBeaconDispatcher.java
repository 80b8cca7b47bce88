/*
 * Fires HTTP tracking beacons for the chapter now playing, driven by the player's chapter-start,
 * progress and chapter-end callbacks. didStartChapter sends beacons with no positive elapsed time
 * at once and holds the rest in a pending set. didProgress sends each one as soon as the
 * playhead's distance from the chapter start reaches its elapsed value. didEndChapter drops
 * whatever is left. All three are synchronized on the instance because they share the pending set
 * and the current chapter. The requests themselves run on the background executor.
 */
package com.quadafen.android.player.context;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.Beacon;
import com.quadafen.android.player.model.Chapter;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Calls the tracking beacons of the chapters (ad breaks and content segments) a player plays:
 * beacons without an elapsed time when the chapter starts, the others once playback has gone that
 * far into the chapter. Each beacon is called once per chapter start, on the background executor,
 * with the reporting User-Agent.
 */
public class AdBeaconDispatcher extends VMNPlayerDelegateBase {

    private static final String TAG = "AdBeaconDispatcher";

    private final SignallingExecutor executor;
    private final HttpService httpService;
    private final Supplier<String> userAgentSupplier;
    /**
     * Beacons of the current chapter still waiting for their elapsed time. Each start replaces its
     * contents, and each beacon leaves it when sent.
     */
    private final Set<Beacon> pending = new HashSet<>();
    private Chapter currentChapter;

    public AdBeaconDispatcher(SignallingExecutor executor, HttpService httpService, Supplier<String> userAgentSupplier) {
        this.executor = executor;
        this.httpService = httpService;
        this.userAgentSupplier = userAgentSupplier;
    }

    @Override
    public synchronized void didStartChapter(PreparedContentItem.Data data, Chapter chapter) {
        currentChapter = chapter;
        pending.clear();
        for (Beacon beacon : chapter.getBeacons()) {
            // A missing elapsed time counts as 0, so such beacons and those at 0 or below fire at
            // chapter start. For example, elapsed 0 fires now, while elapsed 5000 waits.
            if (beacon.getElapsed().orElse(0L) <= 0L) {
                dispatch(beacon);
            } else {
                pending.add(beacon);
            }
        }
    }

    @Override
    public synchronized void didProgress(PreparedContentItem.Data data, PlayheadInterval interval) {
        // Without a started chapter or with nothing pending there is nothing to compare, so no
        // position work is done.
        if (currentChapter == null || pending.isEmpty()) {
            return;
        }
        final TimePosition chapterStart = data.getContentItem().boundsFor(currentChapter).start;
        final TimePosition now = PlayheadPosition.toTimePosition(interval.getTo(), data.getContentItem());
        // Milliseconds from the chapter's start to the end of this progress interval. For example,
        // a chapter starting at 60 s with the playhead at 65.2 s gives 5200, which sends a beacon
        // with elapsed 5000 but not one with 6000.
        final long intoChapter = TimePosition.timeBetween(chapterStart, now, TimeUnit.MILLISECONDS);
        // Iterates over a copy because beacons are removed from pending inside the loop. Removing
        // from the set being iterated would throw ConcurrentModificationException.
        for (Beacon beacon : new HashSet<>(pending)) {
            if (beacon.getElapsed().orElse(0L) <= intoChapter) {
                pending.remove(beacon);
                dispatch(beacon);
            }
        }
    }

    @Override
    public synchronized void didEndChapter(PreparedContentItem.Data data, Chapter chapter, boolean complete) {
        // Clears state only for the chapter that is current. A late end call for an earlier
        // chapter then cannot wipe the beacons of one that has already started.
        if (chapter.equals(currentChapter)) {
            currentChapter = null;
            pending.clear();
        }
    }

    private void dispatch(Beacon beacon) {
        // The method is compared case-insensitively, and a missing method means GET. Any value
        // other than POST is sent as GET.
        final boolean post = "POST".equalsIgnoreCase(beacon.getMethod().orElse("GET"));
        // The request runs off the calling thread, so the synchronized callbacks never wait on the
        // network. The User-Agent is read from the supplier when the request runs.
        executor.execute(() -> {
            try {
                final URI uri = URI.create(beacon.getUrl());
                (post ? httpService.post(uri) : httpService.get(uri))
                        .header("User-Agent", userAgentSupplier.get())
                        .asResponse();
            } catch (RuntimeException e) {
                // Catches RuntimeException, including a malformed URL from URI.create, and only
                // logs it, so a failing beacon does not throw on the executor thread.
                PLog.e(TAG, "Beacon " + beacon.getUrl() + " failed", e);
            }
        });
    }
}
