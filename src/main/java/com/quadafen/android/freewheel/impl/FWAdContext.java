/*
 * Holds one clip's native ad context and a sorted, concurrent map of its breaks by start position.
 * The constructor adds a request-complete listener whose event data goes to an
 * FWAdContextConsumer. The answer handler removes that listener, then discards everything if the
 * prepared item has closed; otherwise it fills the breaks on success or reports a failure. In both
 * of those cases it completes the ready future with this context.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.Stream;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;

import tv.freewheel.ad.Constants;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * The FreeWheel ad context of one clip: the ad request sent for it and, once the server answered,
 * its ad breaks by position. It is ready (see {@link #ready()}) when the answer is in; a failed
 * request is reported as a non-fatal ad error and leaves the clip without breaks.
 */
public class FWAdContext implements SafeCloseable {

    /** The content video's state, as the ad server is told of it. */
    public enum VideoPlaybackState {
        PLAYING(Constants.VIDEO_STATE_PLAYING),
        PAUSED(Constants.VIDEO_STATE_PAUSED),
        STOPPED(Constants.VIDEO_STATE_STOPPED),
        COMPLETED(Constants.VIDEO_STATE_COMPLETED);

        /**
         * The SDK's integer video state, sent by setVideoPlaybackState.
         */
        final int nativeState;

        VideoPlaybackState(int nativeState) {
            this.nativeState = nativeState;
        }
    }

    private final String TAG = Utils.generateTagFor(this);
    private final IAdContext nativeContext;
    private final Properties properties;
    private final SettableSignallingFuture<FWAdContext> ready = new SettableSignallingFuture<>();
    /**
     * A concurrent skip-list map lets getAdSlots and findSlotFor read while update writes, and
     * update itself is synchronized so that two refreshes don't interleave.
     */
    private final NavigableMap<TimePosition, FWAdSlot> adSlots = new ConcurrentSkipListMap<>();
    private final IEventListener requestListener;

    @SuppressWarnings("unchecked")
    FWAdContext(IAdContext nativeContext,
                ErrorHandler errorHandler,
                PreparedContentItem.Data data,
                AdPolicy policy,
                Stream stream,
                PreparedContentItem item) {
        this.nativeContext = nativeContext;
        this.properties = new Properties(item.getProperties());
        final Consumer<Map<String, Object>> requestCompleted = new FWAdContextConsumer(this, errorHandler, data, policy, stream, item);
        requestListener = event -> requestCompleted.accept(event.getData());
        nativeContext.addEventListener(Constants.EVENT_REQUEST_COMPLETE, requestListener);
    }

    /** The answer to the context's ad request. */
    void _lambda$new$0$FWAdContext(ErrorHandler errorHandler,
                                   PreparedContentItem.Data data,
                                   AdPolicy policy,
                                   Stream stream,
                                   PreparedContentItem item,
                                   Map<String, Object> answer) {
        // The listener is removed first, so the SDK no longer calls it for a later
        // request-complete event.
        nativeContext.removeEventListener(Constants.EVENT_REQUEST_COMPLETE, requestListener);
        if (item.isClosed()) {
            // The clip went away while the request was out.
            ready.cancel(false);
            // Waiters see a cancelled future, which FreewheelModule.notifyFuture skips; close then
            // removes the listener again and disposes the native context.
            close();
            return;
        }
        // Only an explicit TRUE counts as success. A missing flag takes the failure path, which
        // never calls update and so leaves adSlots empty.
        if (Boolean.TRUE.equals(answer.get(Constants.INFO_KEY_SUCCESS))) {
            update();
            policy.adsReceivedFor(stream);
            PLog.i(TAG, "Ad breaks for " + data.getContentItem().getMgid() + ": " + adSlots.keySet());
        } else {
            errorHandler.fail(exceptionWithContext(VMNVideoPlayer.AD_REQUEST_ERROR, null)
                                      .setLevel(PlayerException.Level.NONFATAL_AD)
                                      .addMessage("Ad request failed for stream " + stream.getId()));
        }
        // The future is set on success and on failure alike, so the clip goes on with or without
        // breaks.
        ready.set(this);
    }

    /** Completes with this context once its request is answered. */
    SignallingFuture<FWAdContext> ready() {
        return ready;
    }

    public IAdContext getNativeContext() {
        return nativeContext;
    }

    PropertyProvider getProperties() {
        return properties;
    }

    /** The ad breaks by start position. */
    public NavigableMap<TimePosition, FWAdSlot> getAdSlots() {
        // A read-only view, so later updates show through it.
        return Collections.unmodifiableNavigableMap(adSlots);
    }

    /**
     * Brings the breaks in line with the SDK's: new ones are added, gone ones dropped, and a break
     * that stays keeps its FWAdSlot.
     */
    public synchronized void update() {
        final List<ISlot> nativeSlots = new ArrayList<>(nativeContext.getTemporalSlots());
        // contains compares native slots with equals, while the loop below decides reuse by
        // identity. For example, if the map holds 0 s and 300 s and the SDK now lists the same 0 s
        // slot object plus one at 600 s, then 300 s is dropped, 0 s keeps its FWAdSlot and 600 s
        // gets a new one.
        adSlots.values().removeIf(slot -> !nativeSlots.contains(slot.nativeSlot()));
        for (ISlot nativeSlot : nativeSlots) {
            final TimePosition position = TimePosition.make((float) nativeSlot.getTimePosition());
            final FWAdSlot known = adSlots.get(position);
            if (known == null || known.nativeSlot() != nativeSlot) {
                adSlots.put(position, new FWAdSlot(this, nativeSlot));
            }
        }
    }

    /** The break at the position, or else the last one before it. */
    public Optional<FWAdSlot> findSlotFor(TimePosition position) {
        // With breaks at 0 and 600 s, a position of 700 s finds the 600 s break; a position before
        // the first break gives an empty Optional.
        return Optional.ofNullable(adSlots.floorEntry(position)).transform(Map.Entry::getValue);
    }

    public PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause) {
        // The error carries this context's properties.
        return PlayerException.make(errorCode, cause, properties);
    }

    public void setVideoPlaybackState(VideoPlaybackState state) {
        nativeContext.setVideoState(state.nativeState);
    }

    @Override
    public void close() {
        // The listener is still registered if close comes before the answer, so it is removed here
        // before the native context is disposed.
        nativeContext.removeEventListener(Constants.EVENT_REQUEST_COMPLETE, requestListener);
        nativeContext.dispose();
    }
}
