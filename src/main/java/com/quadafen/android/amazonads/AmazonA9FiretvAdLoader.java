/*
 * Makes one Amazon Fire TV A9 bid request and turns the SDK's asynchronous callback into a
 * blocking call. load builds a break pattern from the slot ID and the content JSON, starts the
 * request, and schedules a fallback task after the same timeout. A shared BlockingReference flag
 * releases the waiting caller once a callback or the fallback sets it. Success stores the
 * targeting pairs, while failure and timeout leave an empty list, so callers get no exception.
 * Each outcome is reported through instrumentation milestones.
 */
package com.quadafen.android.amazonads;

import android.content.Context;

import com.amazon.device.ads.aftv.AdBreakPattern;
import com.amazon.device.ads.aftv.AmazonFireTVAdCallback;
import com.amazon.device.ads.aftv.AmazonFireTVAdRequest;
import com.amazon.device.ads.aftv.AmazonFireTVAdResponse;
import com.amazon.device.ads.aftv.AmazonFireTVAdsKeyValuePair;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.quadafen.android.player.Milestones;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.concurrent.BlockingReference;
import com.quadafen.concurrent.BlockingReferenceImpl;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.log.PLog;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Time;
import com.quadafen.util.Utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

class AmazonA9FiretvAdLoader {

    /**
     * Serves both as the SDK's request timeout and as the delay before the fallback task releases
     * the caller.
     */
    private static final long AMAZON_A9_AD_REQUEST_TIMEOUT = 2000;
    private final Context appContext;
    private final Scheduler scheduler;
    private final String appId;
    private final String TAG = Utils.generateTagFor(this);

    AmazonA9FiretvAdLoader(
            final Context appContext,
            final Scheduler scheduler,
            final String appId) {
        this.appContext = appContext;
        this.scheduler = scheduler;
        this.appId = appId;
    }

    /**
     * Blocks the calling thread until the flag turns true. If the scheduler runs delayed tasks on
     * that same thread, the fallback cannot fire while it waits. Returns the holder's contents
     * when the wait ends: the pairs after onSuccess, otherwise the empty default.
     */
    List<AmazonFireTVAdsKeyValuePair> load(
            final InstrumentationSession instrumentation,
            final JSONObject videoContent,
            final String slotId,
            final boolean isTestMode) {

        PLog.d(TAG, "Amazon A9 loadAd() started at: " + getCurrentTime());

        // Starts false; either callback or the timed fallback sets it true, which releases waitFor
        // below.
        final BlockingReference<Boolean> avaliableToContinue = new BlockingReferenceImpl<>(false);

        // The empty default is what failure and timeout return. AtomicReference makes the
        // callback's write visible to the waiting thread.
        final AtomicReference<List<AmazonFireTVAdsKeyValuePair>> a9BidParametersHolder = new AtomicReference<>(Collections.emptyList());


        // The slot ID becomes the pattern ID, and the content node is sent as its JSON string
        // through the New Relic JSONObject helper.
        final AdBreakPattern adBreakPattern = AdBreakPattern.builder()
                .withId(slotId)
                .withJsonString(videoContent instanceof JSONObject ?
                        JSONObjectInstrumentation.toString(videoContent) : videoContent.toString())
                .build();

        final AmazonFireTVAdRequest adRequest = AmazonFireTVAdRequest.builder()
                .withAppID(appId)
                .withContext(appContext)
                .withAdBreakPattern(adBreakPattern)
                .withTimeOut(AMAZON_A9_AD_REQUEST_TIMEOUT)
                .withCallback(new AmazonFireTVAdCallback() {
                    @Override
                    public void onSuccess(AmazonFireTVAdResponse response) {
                        final List<AmazonFireTVAdsKeyValuePair> pairs = response.getAdServerTargetingParams();
                        // Stored before the flag is set, so the released caller reads the pairs.
                        a9BidParametersHolder.set(pairs);
                        PLog.d(TAG, "Amazon A9 bid received at: " + getCurrentTime());
                        instrumentation.milestoneReached(InstrumentationSession.AmazonA9BidsReceived);
                        avaliableToContinue.set(true);
                    }

                    @Override
                    public void onFailure(AmazonFireTVAdResponse response) {
                        PLog.d(TAG, "Amazon A9 bid failure received at: " + getCurrentTime());
                        // BidsReceived is also emitted on failure, so it marks the end of the
                        // request rather than a bid.
                        instrumentation.milestoneReached(InstrumentationSession.AmazonA9BidsReceived);
                        // Failure is reported at DEBUG level with the SDK's reason string, and the
                        // caller continues with the empty list.
                        instrumentation.milestoneReached(Milestones.ErrorOccurred,
                                new Properties()
                                        .put(Milestones.ErrorKey, PlayerException.make(VMNVideoPlayer.AD_REQUEST_ERROR, PropertyProvider.EMPTY)
                                                .addMessage(response.getReasonString()).setLevel(PlayerException.Level.DEBUG))
                        );

                        PLog.e(TAG, String.format("Amazon A9 Ad Request onFailure(): %s", response.getReasonString()));
                        avaliableToContinue.set(true);
                    }
                })
                .withTestFlag(isTestMode)
                .build();

        PLog.d(TAG, "Amazon A9 bid requested started at : " + getCurrentTime());
        // Emitted before executeRequest, so it comes before any callback's milestone.
        instrumentation.milestoneReached(InstrumentationSession.AmazonA9BidsRequested);
        adRequest.executeRequest();

        scheduler.postDelayed(() -> {
            // compareAndSet reports a timeout only if no callback has set the flag yet; the log
            // line below is written in either case.
            if (avaliableToContinue.compareAndSet(false, true)) {
                PLog.d(TAG, "Amazon A9 timeout error at : " + getCurrentTime());
                instrumentation.milestoneReached(Milestones.ErrorOccurred,
                        new Properties()
                                .put(Milestones.ErrorKey, PlayerException.make(VMNVideoPlayer.AD_REQUEST_TIMEOUT, PropertyProvider.EMPTY)
                                        .addMessage("FireTv ad request timeout reached").setLevel(PlayerException.Level.DEBUG))
                );
            }
            PLog.d(TAG, "Amazon A9 Ad Request timeout reached at: " + getCurrentTime());
        }, AMAZON_A9_AD_REQUEST_TIMEOUT);

        avaliableToContinue.waitFor(true);
        PLog.d(TAG, "Amazon A9 loadAd() ended at: " + getCurrentTime());
        // A success arriving after the timeout still sets the holder, but by then this call has
        // already read and returned its value.
        return a9BidParametersHolder.get();
    }

    private long getCurrentTime() {
        return Time.javaTimeSource().getJavaTime();
    }
}
