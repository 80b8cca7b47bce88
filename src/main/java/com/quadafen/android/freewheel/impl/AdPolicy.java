/*
 * Builds and sends one clip's FreeWheel ad request. It gets a native context from the module, sets
 * the profile, site section, video asset and request parameters, and adds a temporal slot for
 * every break position. It then wraps the context in an FWAdContext and only after that submits
 * the request. It also records the last asset for later requests and decides, per position,
 * whether a reached break may play.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.model.Stream;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.util.time.TimePosition;

import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import tv.freewheel.ad.interfaces.IAdContext;

/**
 * Which ad breaks a clip asks for and which of them play: a preroll at the item's start and a
 * midroll at each of the stream's later cue points are requested; a break plays when the playhead
 * reaches it unless it was already watched in this item or it is the preroll during an ad holiday.
 */
class AdPolicy {

    static final String PREROLL_ID = "preroll";
    static final String MIDROLL_ID_PREFIX = "midroll-";
    static final String LAST_ASSET_ID_PARAMETER = "lastAssetId";
    static final String TRACKING_OPT_OUT_PARAMETER = "trackingOptOut";
    static final String AMAZON_A9_APP_ID_PARAMETER = "amazonA9AppId";
    static final String CLICK_DETECTION_PARAMETER = "clickDetection";

    private final FreewheelModule module;
    private final FreewheelPlugin plugin;

    AdPolicy(FreewheelModule module, FreewheelPlugin plugin) {
        this.module = module;
        this.plugin = plugin;
    }

    /** Sends the clip's ad request; the context is ready once it is answered. */
    SignallingFuture<FWAdContext> obtainContextFor(PreparedContentItem.Data data, PlayableClip clip, String lastAssetId) {
        final AdConfig adConfig = AdConfig.from(data.getContentItem());
        final Stream stream = clip.getStream();
        final IAdContext nativeContext = module.newNativeContext(adConfig);
        nativeContext.setProfile(adConfig.getProfile());
        nativeContext.setSiteSection(adConfig.getSiteSection());
        // An unknown stream duration is sent as 0 seconds.
        nativeContext.setVideoAsset(stream.getId(), stream.getExpectedDurationInSeconds().orElse(0f));
        if (lastAssetId != null) {
            nativeContext.setParameter(LAST_ASSET_ID_PARAMETER, lastAssetId);
        }
        // The flag is the inverse of the module's answer, so tracking counts as opted out unless
        // the module says it is allowed.
        nativeContext.setParameter(TRACKING_OPT_OUT_PARAMETER, !module.isUserTrackingAllowed());
        if (module.isAmazonA9Enabled()) {
            nativeContext.setParameter(AMAZON_A9_APP_ID_PARAMETER, module.getAmazonA9AppId());
        }
        // The app opens click-through pages itself, so the SDK doesn't watch for clicks.
        nativeContext.setParameter(CLICK_DETECTION_PARAMETER, module.getClickthroughHandler() != FreewheelPlugin.HandleClicks.APPLICATION);
        final TimePosition start = data.getContentItem().getStartPosition();
        int midroll = 0;
        // Positions come sorted and the start is the smallest, so the first slot is always the
        // preroll and the rest are numbered from one. For example, a start of 30 s with cue points
        // 90 and 200 gives preroll at 30, midroll-1 at 90 and midroll-2 at 200, each timed from
        // zero.
        for (TimePosition position : breakPositions(start, stream.getCuePoints())) {
            final String id = position.equals(start) ? PREROLL_ID : MIDROLL_ID_PREFIX + (++midroll);
            nativeContext.addTemporalSlot(id, TimePosition.secondsBetween(TimePosition.ZERO, position));
        }
        // FWAdContext adds its request-complete listener in its constructor, so it is built before
        // submitRequest and the listener is in place when the answer comes.
        final FWAdContext context = new FWAdContext(nativeContext, module.getErrorHandler(), data, this, stream,
                                                    data.getPreparedContentItem());
        nativeContext.submitRequest(module.getRequestTimeoutSecs());
        return context.ready();
    }

    /** The item's start, then each cue point after it (a stream may name none: null). */
    static NavigableSet<TimePosition> breakPositions(TimePosition start, NavigableSet<TimePosition> cuePoints) {
        final NavigableSet<TimePosition> positions = new TreeSet<>();
        positions.add(start);
        if (cuePoints != null) {
            // Passing false to tailSet leaves out cue points at or before the start: a start of 30
            // with cue points {10, 30, 90} gives {30, 90}.
            positions.addAll(cuePoints.tailSet(start, false));
        }
        return positions;
    }

    /** The answer's asset goes with the next request as the last one. */
    void adsReceivedFor(Stream stream) {
        plugin.setLastAssetId(stream.getId());
    }

    CuepointSet buildCuepointSet(NavigableSet<TimePosition> positions, FreewheelPlayerBinding binding) {
        // The positions go to the CuepointSet with the binding's cuepointReached as its callback.
        return new CuepointSet(positions, binding::cuepointReached);
    }

    boolean allowsAdAt(TimePosition position, PlayerClipBinding clip, Set<TimePosition> watched) {
        // Both checks must pass, and a position already in watched never plays again, whatever the
        // clip says.
        return !watched.contains(position) && !clip.willSkipPreroll(position);
    }
}
