/*
 * Ties one playable clip to Freewheel ad playback. The constructor obtains the ad context future
 * from the AdPolicy and derives a cuepoint set from its slots. playAdFor then finds the slot for a
 * content position and runs it through the plugin manager as a player operation.
 * bindControlsAndBlockForAdCompletion publishes the slot in the blocking activeSlot reference and
 * waits until slotEnded, interruptAd or its own cleanup sets it back to empty. Slot and instance
 * events from the Freewheel binding are relayed to the player delegate and the instrumentation
 * session, and failures are stored in the shared exception field as non-fatal ad errors.
 */
package com.quadafen.android.freewheel.impl;

import android.view.View;

import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.Milestones;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayableContentController;
import com.quadafen.android.player.SpinnerController;
import com.quadafen.android.player.api.PlayerOperation;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.AdPod;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.Stream;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.plugin.PlayerPluginManager;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.BlockingReference;
import com.quadafen.concurrent.BlockingReferenceImpl;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.URIs;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.AdContextScoped;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ICreativeRendition;

/**
 * Owns the clip's ad context, cuepoints and active slot; close() releases them.
 */
class PlayerClipBinding implements SafeCloseable {
    /**
     * Matched case-insensitively as a substring of a wrapper URL's authority to flag Amazon video
     * bidding.
     */
    static final String AMAZON_VIDEO_BIDDING_DOMAIN = "amazon-adsystem.com";
    private final String TAG = Utils.generateTagFor(this);

    /**
     * Player-facing controller used while an ad slot runs. Seek requests are ignored because the
     * position comes from the bound slot, and play state, skip and learn-more calls go to the
     * Freewheel player binding.
     */
    class FreewheelContentController implements PlayableContentController {
        /**
         * Null when no slot is bound. bindControlsAndBlockForAdCompletion sets it and clears it in
         * its finally block.
         */
        private FWActiveSlot fwActiveSlot = null;
        private FreewheelContentController() {
        }

        @Override
        public void setCurrentPosition(TimePosition position) {
        }

        @Override
        public void setCurrentPosition(PlayheadPosition position) {
        }

        @Override
        public void setPlayWhenReady(boolean PlayWhenReady) {
            freewheelPlayerBinding.setPlayWhenReady(PlayWhenReady);
        }

        @Override
        public ContentDescriptor getContentDescriptor() {
            // Falls back to ContentDescriptor.EMPTY when no slot is bound.
            return fwActiveSlot!=null?fwActiveSlot.getSlot():ContentDescriptor.EMPTY;
        }

        @Override
        public boolean willPlayWhenReady() {
            return freewheelPlayerBinding.willPlayWhenReady();
        }

        @Override
        public TimePosition getCurrentPosition() {
            // Measures the gap between the slot's start position and the ad playhead, which is
            // reported in milliseconds and turned into a TimePosition first, using
            // TimePosition.secondsBetween; ZERO when no slot is bound.
            return fwActiveSlot!=null?
                    TimePosition.make(
                            TimePosition.secondsBetween(
                                    fwActiveSlot.getSlot().getStartPosition(),
                                    TimePosition.make(fwActiveSlot.adPlayheadPositionInMilliseconds(), TimeUnit.MILLISECONDS)
                            )
                    ):TimePosition.ZERO;
        }

        @Override
        public Optional<TimePosition> getCurrentEndPosition() {
            // Empty when the current descriptor has no expected duration.
            return getContentDescriptor().getExpectedDurationInSeconds().transform(TimePosition::make);
        }

        @Override
        public TimePosition getCurrentBufferedPosition() {
            // Buffering is not tracked for ads, so the buffered position equals the playhead
            // position.
            return getCurrentPosition();
        }

        @Override
        public Optional<PlayerException> getException() {
            // Shares the outer binding's exception field, so errors from cuepoint building or
            // playAdFor show up here.
            return exception;
        }

        void setFWActiveSlot(FWActiveSlot slot){
            fwActiveSlot = slot;
        }

        @Override
        public void skipAd() {
            freewheelPlayerBinding.skipAd(true);
        }

        @Override
        public void learnMoreClicked() {
            freewheelPlayerBinding.learnMoreClicked();
        }
    }
    /**
     * Closed in close() together with delegateManager.
     */
    @Owned private final ReflectiveCloser closer = new ReflectiveCloser(this);
    /**
     * Holds the constructor's slotEnded listener for the binding's whole life. playAdFor uses its
     * own local manager, which it closes on every call.
     */
    @Owned private final DelegateManager delegateManager = new DelegateManager();
    /**
     * The blocking reference lets bindControlsAndBlockForAdCompletion wait for the value to return
     * to empty, which is its signal that the slot is over.
     */
    @Owned private final BlockingReference<Optional<FWActiveSlot>> activeSlot = new BlockingReferenceImpl<>(Optional.empty());
    private final FreewheelModule module;
    private final PreparedContentItem.Data data;
    private final PlayableClip playableClip;
    private final AdConfig adConfig;
    private final FreewheelPlugin plugin;
    private final PlayerPluginManager pluginManager;
    private final SignallingExecutor signallingExecutor;
    /**
     * Written from the cuepoint failure callback and from playAdFor's catch block, and read by the
     * controller's getException.
     */
    private Optional<PlayerException> exception = Optional.empty();
    final FreewheelPlayerBinding freewheelPlayerBinding;
    private final VMNPlayerDelegate playerDelegateRepeater;
    private final ErrorHandler errorHandler;
    private final Optional<InstrumentationSession> instrumentationSession;
    private final VMNContentItem item;

    /**
     * The context future comes from adPolicy.obtainContextFor; adCuePoints is built from its slot
     * keys once it resolves.
     */
    @Owned private final SignallingFuture<FWAdContext> adContext;
    @Owned private final SignallingFuture<CuepointSet> adCuePoints;

    PlayerClipBinding(FreewheelModule module,
                      InstrumentationSessionFinder findInstrumentationSession,
                      SignallingExecutor signallingExecutor,
                      PreparedContentItem.Data data,
                      PlayableClip clip,
                      AdConfig adConfig,
                      AdPolicy adPolicy,
                      VMNVideoPlayer player,
                      FreewheelPlugin plugin,
                      PlayerPluginManager pluginManager,
                      FreewheelPlayerBinding freewheelPlayerBinding,
                      VMNPlayerDelegate playerDelegateRepeater,
                      ErrorHandler errorHandler
    ) {
        PLog.i(TAG, "Building ad configuration for " + data.getContentItem());
        this.module = module;
        this.data = data;
        this.playableClip = clip;
        this.adConfig = adConfig;
        this.plugin = plugin;
        this.pluginManager = pluginManager;
        this.signallingExecutor = signallingExecutor;
        this.freewheelPlayerBinding = freewheelPlayerBinding;
        this.playerDelegateRepeater = playerDelegateRepeater;
        this.errorHandler = errorHandler;
        instrumentationSession = findInstrumentationSession.sessionFor(data);
        item = data.getContentItem();
        // Listener for the binding's whole life. When any slot ends it closes the current active
        // slot, and it clears the reference only if that slot is the one that ended, which
        // releases the waiting thread.
        delegateManager.register(freewheelPlayerBinding, new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotEnded(FWAdSlot slot, boolean playedFully) {
                activeSlot.get().with(as -> {
                    // Identity comparison: only the exact FWAdSlot instance wrapped by the active
                    // slot counts as a match.
                    if (as.getSlot() == slot) {
                        activeSlot.set(Optional.empty());
                    }
                    as.close();
                });
            }
        });
        PLog.i(TAG, "Preparing ads for " + clip);
        adContext = adPolicy.obtainContextFor(data, playableClip, plugin.getLastAssetId());
        // Reads the context from the future inside the constructor, so with Moat enabled the
        // context is needed before construction finishes.
        if(plugin.hasMoatEnabled()){
            adContext.get().getNativeContext().loadExtension(FreewheelPlugin.FWTrackerManagerName);
        }
        // Cuepoints come from the ad slot map's navigable key set, so they are in the map's sorted
        // key order. The video player is attached once the set is built, and a failure is recorded
        // in exception and reported through errorHandler.
        adCuePoints =
                FutureStream.stream(adContext)
                        .transform(context ->
                                adPolicy.buildCuepointSet(
                                        context.getAdSlots().navigableKeySet(),
                                        freewheelPlayerBinding)
                        )
                        .after(set2 -> set2.setVideoPlayer(Optional.of(player)))
                        .unstream(e -> {
                            // Reported as AD_CONFIG_ERROR at NONFATAL_AD level; see
                            // generateFreewheelError.
                            PlayerException adError = generateFreewheelError(VMNVideoPlayer.AD_CONFIG_ERROR, e, "Error occurred while generating cuepoint set");
                            exception=Optional.of(adError);
                            errorHandler.fail(adError);
                        })
        ;
    }

    Optional<FWActiveSlot> getActiveSlot() {
        return activeSlot.get();
    }

    /**
     * True only when the plugin skips prerolls and the position is exactly the item's start
     * position; any later position returns false.
     */
    boolean willSkipPreroll(TimePosition position){
        return plugin.willSkipPreroll() && position.equals(item.getStartPosition());
    }

    /**
     * Returns false for null. For example, an authority of "aax.Amazon-AdSystem.com" is
     * lowercased, contains the domain, and returns true.
     */
    private static boolean isAmazonAd(String impressionUri) {
        return impressionUri != null && impressionUri.toLowerCase().contains(AMAZON_VIDEO_BIDDING_DOMAIN);
    }

    /**
     * Announces willBeginAds and records AdPlayRequested, registers per-call listeners, refreshes
     * the context and plays the slot found for currentPosition. The finally block always closes
     * the listeners and calls willReturnToContent, whether an error occurred or no slot was found.
     */
    void playAdFor(final TimePosition currentPosition) {
        PLog.i(TAG, "Preparing ads for " + playableClip);
        playerDelegateRepeater.willBeginAds();
        final Stream stream = playableClip.getStream();
        instrumentationSession.with(s -> s.milestoneReached(InstrumentationSession.AdPlayRequested));
        // A local manager that shadows the field, so these listeners are removed when this call
        // ends.
        final DelegateManager delegateManager = new DelegateManager();
        final PlayableContentController playerController = new FreewheelContentController();
        // A copy of the clip properties, used as error context for ad parsing and handed to the
        // active slot.
        final Properties properties = new Properties(playableClip.getProperties());

        try {
            final FWAdContext context = adContext.get();
            delegateManager.register(freewheelPlayerBinding, new FreewheelPluginController.DelegateBase() {
                // Per-call state: currentAdPod and currentAd come from the latest instance,
                // seenAdFrame is reset for each slot, adPlaying pairs didPlayAd with didStopAd,
                // and currentPlaybackPosition holds the last playhead value.
                private Optional<AdPod> currentAdPod = Optional.empty();
                private Optional<Ad> currentAd = Optional.empty();
                private boolean seenAdFrame = false;
                private boolean adPlaying = false;
                private long currentPlaybackPosition;

                @Override
                public void slotStarted(FWAdSlot slot) {
                    // Resetting here lets the first resolved instance of each slot fire
                    // didBeginAds.
                    seenAdFrame = false;
                }

                @Override
                public void instanceStarted(FWAdSlot slot, IAdInstance instance) {
                    // The pod is rebuilt from the slot's native instances on every instance start.
                    currentAdPod = currentAdPodFrom(slot, properties);
                    currentAd = currentAdPod.follow(ap -> findCurrentAd(ap.getAds(), instance));
                    currentAdPod.with(adPod ->
                            currentAd.with(ad -> {
                                // didBeginAds and AdPodStarted fire only for the first instance of
                                // a slot whose pod and ad both resolve. If no Ad matches the
                                // instance's creative id, nothing fires and seenAdFrame stays
                                // false.
                                if (!seenAdFrame) {
                                    playerDelegateRepeater.didBeginAds(data, adPod);
                                    instrumentationSession.with(s ->
                                            s.milestoneReached(InstrumentationSession.AdPodStarted, new Properties().put(InstrumentationSession.AdsKey, new ArrayList<>(adPod.getAds())))
                                    );
                                }
                                seenAdFrame = true;
                                freewheelPlayerBinding.setAdBarVisibility(View.VISIBLE);
                                // The guard stops didPlayAd from firing twice when a playhead
                                // Started event has already reported play.
                                if (!adPlaying) {
                                    playerDelegateRepeater.didPlayAd(currentPlaybackPosition);
                                    adPlaying = true;
                                }
                                playerDelegateRepeater.didBeginAdInstance(data, adPod, ad);
                                instrumentationSession.with(s ->
                                        s.milestoneReached(InstrumentationSession.AdInstanceStarted)
                                );

                            })
                    );
                }

                @Override
                public void playheadChanged(FWAdSlot slot, PlayheadChangeType type, long previousAbsolutePosition, long timePos) {
                    // Stored before the switch so that didPlayAd and didStopAd report this value.
                    currentPlaybackPosition = timePos;
                    switch (type) {
                        // Play and stop changes are reported only while a current ad is known;
                        // currentAd is cleared at each instance end.
                        case Started:
                            currentAd.with(ad -> {
                                if (!adPlaying) {
                                    adPlaying = true;
                                    playerDelegateRepeater.didPlayAd(currentPlaybackPosition);
                                }
                            });
                            break;
                        case Stopped:
                            currentAd.with(ad -> {
                                if (adPlaying) {
                                    adPlaying = false;
                                    playerDelegateRepeater.didStopAd(currentPlaybackPosition);
                                }
                            });
                            break;
                        // The delta is the difference between the two positions; for example,
                        // 10000 then 10250 gives 250.
                        case Advanced:
                            instrumentationSession.with(s ->
                                    s.milestoneReached(InstrumentationSession.AdProgressed,
                                            new Properties().put(
                                                    Milestones.PlayheadDeltaKey,
                                                    timePos - previousAbsolutePosition
                                            )));
                            playerDelegateRepeater.didProgressAd(previousAbsolutePosition, timePos);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean finished) {
                    // The context is refreshed before the instance end is reported.
                    context.update();
                    currentAdPod.with(ap ->
                            currentAd.with(ad -> {
                                playerDelegateRepeater.didEndAdInstance(data, ap, ad, finished);
                                instrumentationSession.with(s -> s.milestoneReached(InstrumentationSession.AdInstanceEnded));
                                // Clearing the ad stops later Started or Stopped events from
                                // reporting until the next instance resolves.
                                currentAd = Optional.empty();
                            }));
                }

                @Override
                public void slotEnded(FWAdSlot slot, boolean finished) {
                    // Nothing is reported if no pod was ever built for this slot.
                    currentAdPod.with(ap -> {
                        if (adPlaying) {
                            playerDelegateRepeater.didStopAd(currentPlaybackPosition);
                        }
                        instrumentationSession.with(s ->
                                s.milestoneReached(finished ? InstrumentationSession.AdPodEnded : InstrumentationSession.AdPodTerminated)
                        );
                        if (finished) {
                            // The watched ad is recorded at the content position that requested
                            // the ad, not at the slot's own start.
                            freewheelPlayerBinding.addWatchedAd(currentPosition);
                        }
                        // The ad holiday starts only for a slot that finished and had at least one
                        // resolved instance.
                        if (hasWatchedAds(finished)) {
                            resetAdHolidayCounter();
                        }
                        freewheelPlayerBinding.setAdBarVisibility(View.GONE);
                        playerDelegateRepeater.didEndAds(data, ap, finished);
                    });
                }

                @Override
                public void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance, URI uri) {
                    playerDelegateRepeater.instanceClickthroughTriggered(uri);
                }

                void resetAdHolidayCounter() {
                    // The holiday length is adConfig's time since last ad, read as milliseconds.
                    plugin.getAdHolidayCounter()
                            .startAdHoliday(
                                    adConfig.getTimeSinceLastAd(),
                                    TimeUnit.MILLISECONDS
                            );
                }

                private boolean hasWatchedAds(boolean finished) {
                    return finished && seenAdFrame;
                }

            });
            // The context is refreshed before the slot lookup so the lookup sees its current
            // slots.
            context.update();
            // If no slot matches the position nothing plays, but the finally block still sends
            // willReturnToContent.
            context.findSlotFor(currentPosition).with(slot -> {
                PLog.i(TAG, "Playing ad slot for " + stream + " at position " + currentPosition);
                // Set before the operation runs; failed() sets it back to false.
                freewheelPlayerBinding
                        .setPlayWhenReady(true);
                pluginManager.executeInPlayer(new PlayerOperation() {
                    @Override
                    public void failed() {
                        freewheelPlayerBinding.setPlayWhenReady(false);
                    }

                    @Override
                    public PlayableContentController getController() {
                        return playerController;
                    }

                    @Override
                    public void run() {
                        bindControlsAndBlockForAdCompletion(slot,
                                properties, (FreewheelContentController)playerController);
                    }
                });
            });
        } catch (RuntimeException re) {
            // Reported as GENERAL_AD_ERROR at NONFATAL_AD level, and also kept in exception for
            // the controller.
            PlayerException pe = generateFreewheelError(VMNVideoPlayer.GENERAL_AD_ERROR, re, String.format("Failed to play ad for %s at position %s ", stream, currentPosition));
            exception = Optional.of(pe);
            errorHandler.fail(pe);
        } finally {
            delegateManager.close();
            playerDelegateRepeater.willReturnToContent();
        }
    }

    /**
     * Casts to the SDK's AdInstance and returns the first Ad whose creativeId string equals the
     * instance's creative id.
     */
    private Optional<Ad> findCurrentAd(List<Ad> ads, IAdInstance instance) {
        String currentFreewheelSdkAdId = String.valueOf(((AdInstance) instance).creative.creativeId);
        return Generics.findFirst(ads, ad -> ad.creativeId.equals(currentFreewheelSdkAdId));
    }


    /**
     * Returns empty for a slot with no ad instances. Otherwise it builds one Ad per native
     * instance, in the SDK's list order, and wraps them in a pod keyed by the slot's custom id and
     * start position.
     */
    private Optional<AdPod> currentAdPodFrom(FWAdSlot slot, Properties props) {
        if (slot.nativeSlot().getAdInstances().isEmpty()) {
            return Optional.empty();
        }

        List<Ad> ads = new ArrayList<>();
        for (IAdInstance adInstance : slot.nativeSlot().getAdInstances()) {
            // The interval runs from zero, and the (long) cast drops fractional seconds; for
            // example, 15.7 becomes 15 seconds.
            Ad.Builder builder = new Ad.Builder()
                    .interval(
                            TimeInterval.make(
                                    TimePosition.ZERO,
                                    (long) adInstance.getDuration(),
                                    TimeUnit.SECONDS
                            )
                    );

            ICreativeRendition activeRendition = adInstance.getActiveCreativeRendition();

            // unit is null when the instance has no ad; renditionCount counts renderable
            // renditions.
            builder = builder.id(String.valueOf(adInstance.getAdId()))
                    .renditionCount(adInstance.getRenderableCreativeRenditions().size())
                    .creativeRenditionId(((AdInstance)adInstance).creativeRenditionId)
                    .creativeId(String.valueOf(((AdInstance)adInstance).creative.creativeId))
                    .clickthroughUrl(clickthroughFrom((AdInstance) adInstance, props))
                    .unit(Optional.ofNullable(((AdInstance) adInstance).ad).transform(a -> a.adUnit).orElse(null));

            try {
                // An absent parameter leaves the bitrate unset. A non-numeric value is logged and
                // skipped, while "800" sets 800 kbps.
                final Object parameter = ((AdContextScoped) adInstance).getAdContext().getParameter("desiredBitrate");
                if (parameter != null) {
                    builder.desiredBitrateKbps(Integer.parseInt(parameter.toString()));
                }
            } catch (NumberFormatException ex) {
                PLog.w(TAG, "Failed to parse desired bitrate from ad context");
            }

            // The substring checks are case-sensitive, and a null or empty wrapper type marks the
            // ad as neither VAST nor VPAID.
            if(activeRendition.getWrapperType() != null && !activeRendition.getWrapperType().isEmpty()){
                builder = builder.isVast(activeRendition.getWrapperType().contains("vast"))
                        .isVpaid(activeRendition.getWrapperType().contains("vpaid"));
            }else{
                builder = builder.isVast(false).isVpaid(false);
            }

            String wrapperUrl = activeRendition.getWrapperURL();

            try {
                if (wrapperUrl != null) {
                    // A null authority makes isAmazonAd return false. An unparsable wrapper URL
                    // throws from URI.create, which the catch block turns into false.
                    builder = builder.isAmazonVideoBiddingEnabled(isAmazonAd(URI.create(wrapperUrl).getAuthority()));
                } else {
                    builder = builder.isAmazonVideoBiddingEnabled(false);
                }
            } catch (RuntimeException e) {
                PLog.e(TAG, "Failed to read wrapper url from ad rendition, amazonVideoBiddingEnabled defaulted to false. Exception: " + e);
                builder = builder.isAmazonVideoBiddingEnabled(false);
            }
            ads.add(builder.build());
        }

        return Optional.of(
                new AdPod.Builder()
                        .ads(ads)
                        .id(slot.getCustomId())
                        .startsAt(slot.getStartPosition())
                        .build()
        );
    }

    /**
     * Uses the first defaultClick/CLICK callback URL if it carries a non-empty "cr" parameter;
     * otherwise returns null. A parse failure is reported as a non-fatal AD_PLAYBACK_ERROR and
     * also yields null.
     */
    private URI clickthroughFrom(AdInstance slot, Properties properties) {
        final List<String> clickthroughUrl =
                slot.getEventCallbackURLs("defaultClick", "CLICK");
        try {
            if (hasValidUrlFor(clickthroughUrl,0)) {
                if (clickthroughUrl.size() > 1) {
                    PLog.w(TAG, "Multiple ad clickthrough URLs, using one at random");
                }
                return URI.create(clickthroughUrl.get(0));
            }
        } catch (RuntimeException e) {
            errorHandler.fail(
                    exceptionWithContext(VMNVideoPlayer.AD_PLAYBACK_ERROR, e, properties)
                            .setLevel(PlayerException.Level.NONFATAL_AD)
                            .addMessage("Ad instance uri is not parsable")
            );
            return null;
        }
        return null;
    }

    /**
     * The empty check short-circuits, so index 0 is read only from a non-empty list. A malformed
     * URL throws here, and the caller handles it.
     */
    private static boolean hasValidUrlFor(List<String> urls, int index) {
        return !urls.isEmpty() && !URIs.parseUriParameter(URI.create(urls.get(index)), "cr").isEmpty();
    }

    private PlayerException exceptionWithContext(ErrorCode error, Throwable e, Properties properties) {
        return PlayerException.make(error, e, properties);
    }

    /**
     * Runs inside the player operation. A slot that has already ended is left alone. Otherwise the
     * slot is published, the controller is bound, and this thread waits until slotEnded or
     * interruptAd empties the reference.
     */
    final void bindControlsAndBlockForAdCompletion(FWAdSlot slot, Properties properties,
                                                   FreewheelContentController controller) {

        final FWActiveSlot activeSlot = new FWActiveSlot(
                module.getUpdater(),
                slot,
                freewheelPlayerBinding,
                properties,
                signallingExecutor,
                errorHandler,
                new AdContextEventBinder(slot.getContext().getNativeContext(), module.getErrorHandler()),
                new WeakHandler(module.getParent().getAppContext().getMainLooper()),
                module.getRequestTimeoutSecs(),
                new SpinnerController()
        );
        if (!activeSlot.hasEnded()) {
            this.activeSlot.set(Optional.of(activeSlot));
            controller.setFWActiveSlot(activeSlot);
            try {
                // Blocks until the reference equals empty.
                this.activeSlot.waitFor(Optional.<FWActiveSlot>empty());
            } finally {
                // The finally block makes sure the reference, the controller and the slot are
                // released even if the wait throws.
                this.activeSlot.set(Optional.empty());
                controller.setFWActiveSlot(null);
                activeSlot.close();
            }
        }
    }

    void setVideoPlaybackState(FWAdContext.VideoPlaybackState state) {
        // Forwards the state to the context through FreewheelModule.notifyFuture.
        FreewheelModule.notifyFuture(adContext, ctx -> ctx.setVideoPlaybackState(state));
    }

    void interruptAd(boolean contentEnded) {
        // Interrupts the current slot, then empties the reference, which releases the waiting
        // thread.
        activeSlot.get().with(as -> as.interrupt(contentEnded));
        activeSlot.set(Optional.empty());
    }

    void processLearnMoreClick() {
        // Does nothing when no slot is active.
        activeSlot.get().with(FWActiveSlot::sendAdUrlClick);
    }

    @Override
    public void close() {
        // Closes the cuepoint set through the future's after step, then the owned fields, then the
        // lifetime listener.
        FutureStream.stream(adCuePoints)
                .after(
                        CuepointSet::close
                );
        closer.close();
        delegateManager.close();
    }

    /**
     * Adds context from the ad context if its future is done, otherwise from the clip. If building
     * that context throws, it falls back to an exception with empty properties. Every path sets
     * NONFATAL_AD and appends the message.
     */
    private PlayerException generateFreewheelError(ErrorCode error, RuntimeException e, String message) {
        try {
            return (adContext.isDone() ?
                    adContext.get().exceptionWithContext(error, e)
                    : playableClip.exceptionWithContext(error, e))
                    .setLevel(PlayerException.Level.NONFATAL_AD)
                    .addMessage(message);
        } catch (RuntimeException re) {
            return PlayerException.make(error, e, PropertyProvider.EMPTY)
                    .setLevel(PlayerException.Level.NONFATAL_AD)
                    .addMessage(message);
        }
    }
}
