/*
 * Connects a video player to an on-screen media-controls presenter and keeps the two in step. User
 * actions from the presenter (play/pause, scrubbing, track menu, fullscreen, learn more) reach the
 * player through a delegate registered on the shared repeater. The binding also turns player
 * positions and ad breaks into seconds for display. setView builds a PlayerViewBinding per view,
 * which creates the presenter, publishes it in optPresenter and subscribes player listeners that
 * switch controls modes. An ad listener writes adVisible, currentAdPod and the learn-more flag on
 * the outer binding, and the outer binding reads them back.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.view.View;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.controls.tracks.MediaControlsTrackItemHandler;
import com.quadafen.android.player.model.Ad;
import com.quadafen.android.player.model.AdPod;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.Stream;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.plugin.VMNPlayerPluginBase;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Delegator;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.player.DataStore;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static com.quadafen.android.player.model.VMNContentItem.Type.PLAYLIST;
import static com.quadafen.util.Functional.filter;
import static com.quadafen.util.Functional.map;
import static com.quadafen.util.time.TimePosition.ZERO;
import static com.quadafen.util.time.TimePosition.secondsBetween;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

public class MediaControlsPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<MediaControlsPlayerBinding> implements Delegator<MediaControlsPlayerBinding.Delegate> {

    /**
     * hasFullscreen returns false while this default is the current configuration.
     */
    private static final Config DEFAULT_CONFIG = () -> false;

    private final String TAG = Utils.generateTagFor(this);
    private final Scheduler scheduler;
    private final VMNVideoPlayer videoPlayer;
    private final boolean showAdMarkers;
    private final int timeoutSeconds;
    private final MediaControlsPresenterFactory presenterFactory;
    private final boolean showLoadingViews;
    private final boolean showTrackSelection;
    private final boolean showThumbnails;
    /**
     * Kept boxed exactly as isLiveContext returned it, and handed back unchanged by
     * isLiveContent().
     */
    private final Boolean isLiveContent;
    private final boolean accessibilityEnabled;
    @Owned
    private final DelegateManager delegateManager = new DelegateManager();
    @Owned
    private final RegisteringRepeater<Delegate> delegator;

    /**
     * Only stored and read here; fullScreenClicked does not flip it, it only sends
     * fullscreenToggled to the delegates.
     */
    private boolean fullscreen;
    @Owned
    private final MediaControlsTrackUseCase mediaControlsTrackUseCase;

    @Owned
    private Optional<MediaControlsPresenter> optPresenter = Optional.empty();
    @Owned
    private Optional<PlayerViewBinding> viewBinding = Optional.empty();
    @Owned
    private Config currentConfiguration = DEFAULT_CONFIG;
    /**
     * The ad listener writes these. setInitialControlsModeState reads adVisible, so a view
     * attached in the middle of an ad starts in AD mode.
     */
    private Optional<AdPod> currentAdPod = Optional.empty();
    private boolean adVisible;
    private boolean adContainsLearnMoreUrl;


    public MediaControlsPlayerBinding(VMNVideoPlayer videoPlayer, DataStore store, Supplier<Scheduler> schedulerSupplier, MediaControlsPlugin.Configuration configuration, RegisteringRepeater<Delegate> delegator) {
        this.scheduler = schedulerSupplier.get();
        this.videoPlayer = Utils.requireArgument("controller", videoPlayer);
        this.showAdMarkers = configuration.showAdMarkers;
        this.timeoutSeconds = configuration.controlsTimeoutInSeconds;
        this.presenterFactory = configuration.mediaControlsPresenterFactory;
        this.showLoadingViews = configuration.showLoadingViews;
        this.showTrackSelection = configuration.showTrackSelection;
        this.showThumbnails = configuration.showThumbnails;
        this.isLiveContent = configuration.playerContext.isLiveContext();
        this.accessibilityEnabled = configuration.accessibilityEnabled;

        this.delegator = delegator;
        this.mediaControlsTrackUseCase = new MediaControlsTrackUseCase(videoPlayer.getAvailableTracksSignal(), store);
        // Registering with this binding routes through registerDelegate into the delegator
        // repeater, so the delegate the presenter is given (delegator.get()) also reaches these
        // handlers.
        delegateManager.register(this, new DelegateBase() {

            @Override
            public void playPauseClicked() {
                // Flips the play-when-ready flag, so one handler serves as both play and pause.
                videoPlayer.setPlayWhenReady(!videoPlayer.willPlayWhenReady());
            }

            @Override
            public void trackMenuSelected() {
                // Opening the track menu pauses playback; the check avoids a redundant call when
                // the player is already paused.
                if (videoPlayer.willPlayWhenReady()) {
                    videoPlayer.setPlayWhenReady(false);
                }
            }

            @Override
            public void scrubberSet(float timeSeconds) {
                PLog.d(TAG, "User moved scrubber to " + timeSeconds + "s");
                // With no current content item the scrub is dropped.
                videoPlayer.getCurrentContentItem().with(contentItem -> {

                    // Seconds become rounded milliseconds, e.g. 12.3456 s gives round(12345.6) =
                    // 12346 ms. Segmented content seeks to an absolute position. Other content
                    // keeps the current segment index and seeks within it, matching the
                    // segment-relative time that getCurrentPositionInSecondsFromPlayer reports.
                    long timeMS = Math.round(timeSeconds * 1000.0);
                    videoPlayer.setPosition(
                        contentItem.getContentType().segmented ?
                            PlayheadPosition.absolutePosition(timeMS, MILLISECONDS)
                            : PlayheadPosition.indexedPosition(videoPlayer.getPosition().asIndexed(contentItem).getIndex(), timeMS, MILLISECONDS)
                    );

                });
            }

            @Override
            public void fullScreenClicked() {
                // Only notifies delegates; the stored fullscreen flag changes only through
                // setFullscreen.
                delegator.get().fullscreenToggled();
            }

            @Override
            public void learnMoreClicked() {
                videoPlayer.learnMoreClicked();
            }
        });
    }

    Boolean isLiveContent() {
        return isLiveContent;
    }

    public boolean isAdVisible() {
        return adVisible;
    }

    public boolean hasLearnMoreLink() {
        return adContainsLearnMoreUrl;
    }

    public void setShowing(boolean showing) {
        optPresenter.with(presenter -> presenter.setShowing(showing));
    }

    public void resetDisplayTimer() {
        optPresenter.with(MediaControlsPresenter::resetHideTimer);
    }

    @Override
    public void registerDelegate(Delegate delegate) {
        delegator.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(Delegate delegate) {
        delegator.unregisterDelegate(delegate);
    }

    MediaControlsTrackItemHandler listOfTracks() {
        return mediaControlsTrackUseCase;
    }

    /**
     * Collects marker times in seconds from the content start. Cue points from the stream at the
     * start are used only when isMonolithic holds. Segment start keys are always added after them,
     * and the list is not sorted. Example: one segment at 0 and cue points at the ZERO constant,
     * 600 s and 1200 s give [600, 1200] from cues, then 0 from the segment key, so [600, 1200, 0].
     */
    private List<Float> adBreakPositionsInSecondsForContentItem(VMNContentItem contentItem) {
        NavigableMap<TimePosition, ? extends ClipDescriptor> segments = contentItem.getSegments();
        TimePosition contentStart = contentItem.getStartPosition();
        List<Float> adBreaks = new ArrayList<>();

        contentItem.streamContaining(contentStart)
            .transform(Stream::getCuePoints)
            .filter(cuepoints -> isMonolithic(segments, cuepoints))
            .with(cuepoints -> adBreaks.addAll(getAdBreakPositionsInSecondsFromCuepoints(cuepoints, contentStart))
            );
        List<Float> adBreaksInSecondsFromSegments = getAdBreakPositionsInSecondsFromSegments(segments, contentStart);
        adBreaks.addAll(adBreaksInSecondsFromSegments);
        return adBreaks;
    }

    private List<Float> getAdBreakPositionsInSecondsFromSegments(NavigableMap<TimePosition, ? extends ClipDescriptor> segments, TimePosition contentStart) {
        // Each segment start key becomes its offset in seconds from contentStart, in the map's
        // ascending key order.
        return new ArrayList<>(map(segments.keySet(), adBreak -> secondsBetween(contentStart, adBreak)));
    }

    private List<Float> getAdBreakPositionsInSecondsFromCuepoints(NavigableSet<TimePosition> cuepoints, TimePosition contentStart) {
        // Removes the shared ZERO constant from the cue points by reference comparison before
        // converting the rest to seconds from contentStart.
        ArrayList<TimePosition> filteredAdBreaks = new ArrayList<>(filter(cuepoints, adBreakPosition -> adBreakPosition != ZERO));
        return new ArrayList<>(map(filteredAdBreaks, position -> secondsBetween(contentStart, position)));
    }

    public boolean isInFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public boolean isShowing() {
        // Reports false while no presenter is attached.
        return optPresenter.transform(MediaControlsPresenter::isShowing).orElse(false);
    }

    public boolean hasFullscreen() {
        return currentConfiguration.hasFullscreen();
    }

    public Optional<VMNContentItem> getPlayerContentItem() {
        return videoPlayer.getCurrentContentItem();
    }

    boolean isContentActive() {
        return videoPlayer.willPlayWhenReady();
    }

    /**
     * A missing playhead counts as ZERO. Segmented items, and items without segments, report time
     * elapsed since ZERO. Otherwise the time is measured from the start of the segment at or
     * before the playhead, e.g. segments at 0 s and 300 s with the playhead at 420 s give 120 s.
     */
    public Optional<Float> getCurrentPositionInSecondsFromPlayer() {
        return videoPlayer.getCurrentContentItem().follow(contentItem -> {
            TimePosition currentPositionFromPlayer = getCurrentPositionFromPlayer().orElse(ZERO);
            Optional<Float> elapsedTime = Optional.of(secondsBetween(ZERO, currentPositionFromPlayer));

            if (contentItem.isSegmented() || contentItem.getSegments().isEmpty()) {
                return elapsedTime;
            } else {
                // Position relative to the start of the segment being played
                NavigableMap<TimePosition, ? extends ClipDescriptor> segments = contentItem.getSegments();
                return Optional.of(segments.floorKey(currentPositionFromPlayer))
                    .transform(segmentStartTime -> Optional.of(secondsBetween(segmentStartTime, currentPositionFromPlayer)))
                    .orElse(elapsedTime);
            }
        });
    }

    /**
     * Chooses the duration that matches the position above: the whole item's expected duration, or
     * the duration of the segment at or before the playhead. requireNonNull cannot fail for that
     * key because floorKey returns a key present in the same map.
     */
    public Optional<Float> getEndPositionInSecondsOfContentInPlayer() {
        return videoPlayer.getCurrentContentItem().follow(contentItem -> {
            TimePosition currentPositionFromPlayer = getCurrentPositionFromPlayer().orElse(ZERO);
            Optional<Float> fullContentDurationInSeconds = contentItem.getExpectedDurationInSeconds();

            if (contentItem.isSegmented() || contentItem.getSegments().isEmpty()) {
                return fullContentDurationInSeconds;
            } else {
                NavigableMap<TimePosition, ? extends ClipDescriptor> segments = contentItem.getSegments();
                return Optional.of(segments.floorKey(currentPositionFromPlayer))
                    .transform(segmentStartTime -> Objects.requireNonNull(segments.get(segmentStartTime)).getExpectedDurationInSeconds())
                    .orElse(fullContentDurationInSeconds);
            }
        });
    }

    private Optional<TimePosition> getCurrentPositionFromPlayer() {
        // Empty when no content item is loaded; otherwise the player's playhead is converted
        // against that item.
        return videoPlayer.getCurrentContentItem().transform((contentItem) -> PlayheadPosition.toTimePosition(videoPlayer.getPosition(), contentItem));
    }

    @Override
    public void setView(Optional<? extends View> optView) {
        // The current binding, if there is one, is closed, which also clears optPresenter. A
        // present view then gets a new binding and presenter.
        viewBinding.with(PlayerViewBinding::close);
        // The binding constructor publishes its presenter into optPresenter. An empty view leaves
        // both optPresenter and viewBinding empty after the close.
        optView.with(view -> this.viewBinding = Optional.of(new PlayerViewBinding(view, showLoadingViews)));
    }

    /**
     * True only for exactly one segment plus a non-null, non-empty cue point set. Only then are
     * stream cue points used as ad-break markers.
     */
    static boolean isMonolithic(NavigableMap<TimePosition, ? extends ClipDescriptor> segments, NavigableSet<TimePosition> cuepoints) {
        return segments.size() == 1 && cuepoints != null && !cuepoints.isEmpty();
    }

    @Override
    public void close() {
    }

    @Override
    public MediaControlsPlayerBinding getInterface() {
        return this;
    }

    public interface Config {

        boolean hasFullscreen();

    }

    /**
     * No-op implementations, so a subclass overrides only the callbacks it handles, as the
     * constructor's anonymous delegate does.
     */
    public static class DelegateBase implements Delegate {
        @Override
        public void playPauseClicked() {

        }

        @Override
        public void fullScreenClicked() {

        }

        @Override
        public void trackMenuSelected() {

        }

        @Override
        public void scrubberSet(float positionSeconds) {

        }

        @Override
        public void fullscreenToggled() {

        }

        @Override
        public void learnMoreClicked() {

        }
    }

    /**
     * Owns one presenter for one view, together with the player listeners that drive it. It lives
     * from setView until close.
     */
    private class PlayerViewBinding implements SafeCloseable {

        @Owned
        private final DelegateManager delegateManager = new DelegateManager();

        @Owned
        private final MediaControlsPresenter presenter;
        private final boolean showLoadingViews;

        PlayerViewBinding(View view, boolean showLoadingViews) {
            // The presenter gets the repeater's delegate, so its clicks reach every registered
            // delegate. The int timeoutSeconds is widened to the factory's float parameter.
            presenter = presenterFactory.newPresenter(
                view,
                view.getContext().getResources(), delegator.get(),
                videoPlayer,
                MediaControlsPlayerBinding.this,
                scheduler, timeoutSeconds, showTrackSelection,
                showThumbnails,
                accessibilityEnabled
            );

            this.showLoadingViews = showLoadingViews;

            // Sets the mode before content is synced, so a view created during an ad, or before
            // anything loads, starts in the matching mode.
            setInitialControlsModeState(showLoadingViews);

            // Catches up with whatever the player has already loaded, since the load callback
            // registered below fires only for later loads.
            videoPlayer.getCurrentContentItem()
                .with(this::syncPresenterWithContentItem)
                .orElseDo(this::resetPresenterToDefaultState);

            // Registered through this binding's own manager, so close removes every player
            // listener at once.
            delegateManager.register(videoPlayer, new VMNPlayerDelegateBase() {

                @Override
                public void didLoadContentItem(PreparedContentItem.Data contentItemData, PlayheadPosition startPosition) {
                    syncPresenterWithContentItem(contentItemData.getContentItem());
                }

                @Override
                public void didUnloadContentItem(PreparedContentItem.Data contentItemData) {
                    resetPresenterToDefaultState();
                }

                @Override
                public void didPlay(PreparedContentItem.Data contentItemData, PlayheadPosition startPosition) {
                    presenter.updateViewState();
                }

                @Override
                public void didStop(PreparedContentItem.Data contentItemData, PlayheadPosition startPosition) {
                    presenter.updateViewState();
                }
                @Override
                public void willSeek(PreparedContentItem.Data contentItemData, PlayheadInterval interval) {
                    // Seeks and stalls show LOADING. didProgress returns to CONTENT through
                    // updatePlaybackControlsMode instead of setting the mode outright.
                    presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.LOADING);
                }

                @Override
                public void didStall(PreparedContentItem.Data contentItemData, PlayheadPosition withPosition) {
                    presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.LOADING);
                }

                @Override
                public void didProgress(PreparedContentItem.Data contentItemData, PlayheadInterval interval) {
                    presenter.updatePlaybackControlsMode(MediaControlsPresenter.ControlsMode.CONTENT);
                }

            });

            // Ad callbacks use a separate listener that shares this presenter and writes the outer
            // binding's ad state.
            delegateManager.register(videoPlayer, new AdPodPlayerDelegate(presenter));

            // Published only after the presenter is fully set up and subscribed.
            MediaControlsPlayerBinding.this.optPresenter = Optional.of(presenter);
        }

        private void setInitialControlsModeState(boolean showLoadingViews) {
            // Priority is AD, then LOADING if loading views are enabled, then EMPTY.
            MediaControlsPresenter.ControlsMode initialControlsMode =
                adVisible ? MediaControlsPresenter.ControlsMode.AD :
                    showLoadingViews ? MediaControlsPresenter.ControlsMode.LOADING : MediaControlsPresenter.ControlsMode.EMPTY;

            presenter.setPlaybackControlsMode(initialControlsMode);
        }

        private void syncPresenterWithContentItem(VMNContentItem contentItem) {
            // Playlists, or configurations with showAdMarkers off, get an empty marker list.
            List<Float> adBreakPositions = contentItem.getContentType() != PLAYLIST && showAdMarkers ?
                adBreakPositionsInSecondsForContentItem(contentItem) : Collections.emptyList();

            presenter.setAdBreakPositionsInSeconds(adBreakPositions);
            presenter.updateContent();
        }

        private void resetPresenterToDefaultState() {
            // Mirrors the non-ad part of the initial mode choice and clears the ad markers left by
            // the unloaded item.
            presenter.setPlaybackControlsMode(showLoadingViews ? MediaControlsPresenter.ControlsMode.LOADING : MediaControlsPresenter.ControlsMode.EMPTY);
            presenter.setAdBreakPositionsInSeconds(Collections.emptyList());
            presenter.updateContent();
        }

        @Override
        public void close() {
            // Listeners are removed before the presenter closes, so no player callback reaches a
            // closed presenter. The outer fields are cleared last.
            delegateManager.close();
            presenter.close();
            MediaControlsPlayerBinding.this.optPresenter = Optional.empty();
            MediaControlsPlayerBinding.this.viewBinding = Optional.empty();
        }
    }

    public interface MediaControlsPresenterFactory {

        MediaControlsPresenter newPresenter(View view, Resources resources, Delegate delegate, VMNVideoPlayer controller, MediaControlsPlayerBinding playerContext, Scheduler scheduler, float timeoutSeconds, boolean showTrackSelection, boolean showThumbnails, boolean accessibilityEnabled);
    }

    public interface Delegate {

        void playPauseClicked();

        void fullScreenClicked();

        void trackMenuSelected();

        void scrubberSet(float positionSeconds);

        void fullscreenToggled();

        void learnMoreClicked();
    }


    /**
     * Turns ad pod and ad instance callbacks into presenter modes, ad countdowns and ad counts,
     * and keeps the outer ad state current.
     */
    private class AdPodPlayerDelegate extends VMNPlayerDelegateBase {

        private final MediaControlsPresenter presenter;

        public AdPodPlayerDelegate(MediaControlsPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void willBeginAds() {
            // Controls go EMPTY when ads are about to start; AD mode comes later from
            // didProgressAd, didEndStallAd or didRenderFirstFrame.
            presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.EMPTY);
            presenter.updateContent();
        }

        @Override
        public void willReturnToContent() {
            presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.CONTENT);
            presenter.updateContent();
        }

        @Override
        public void didStallAd() {
            presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.EMPTY);
        }

        @Override
        public void didEndStallAd() {
            presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.AD);
        }

        @Override
        public void didBeginAds(PreparedContentItem.Data contentItemData, AdPod adPod) {
            // An empty pod changes nothing: adVisible and currentAdPod keep their previous values.
            if(adPod.getAds().isEmpty()){
                return;
            }

            MediaControlsPlayerBinding.this.currentAdPod = Optional.of(adPod);
            adVisible = true;
            // The countdown starts at the whole pod's duration.
            presenter.updateAdTimeRemaining(adPod.getInterval().durationInSeconds());
            presenter.updateContent();
        }

        @Override
        public void didRenderFirstFrame(PreparedContentItem.Data contentItemData) {
            // The first frame picks AD or CONTENT from adVisible, which didBeginAds and didEndAds
            // set.
            presenter.setPlaybackControlsMode(adVisible ? MediaControlsPresenter.ControlsMode.AD : MediaControlsPresenter.ControlsMode.CONTENT);
        }

        @Override
        public void didBeginAdInstance(PreparedContentItem.Data contentItemData, AdPod adPod, Ad ad) {
            // hasLearnMoreLink reports true only while the current ad has a clickthrough URL;
            // didEndAdInstance resets it.
            adContainsLearnMoreUrl = ad.clickthroughUrl != null;
            // Shows a 1-based position, e.g. the second of three ads shows 2 of 3.
            presenter.updateAdsCount(adsCount(adPod), findAdPosition(adPod, ad));
            presenter.updateViewState();
        }

        @Override
        public void didProgressAd(long positionMillis, long durationMillis) {
            // Updates the countdown only while a pod is recorded; the AD mode update below runs
            // either way.
            currentAdPod.with((adPod) -> {
                // The subtracted time is built from durationMillis, e.g. a 60 s pod with
                // durationMillis 15000 shows 45 s remaining.
                TimePosition adProgressPosition = TimePosition.make(durationMillis, TimeUnit.MILLISECONDS);
                presenter.updateAdTimeRemaining(secondsRemainingInAdPod(adPod, adProgressPosition));
            });

            presenter.updatePlaybackControlsMode(MediaControlsPresenter.ControlsMode.AD);
        }

        @Override
        public void didEndAdInstance(PreparedContentItem.Data contentItemData, AdPod adPod, Ad ad, boolean isFinished) {
            adContainsLearnMoreUrl = false;
        }


        @Override
        public void didEndAds(PreparedContentItem.Data contentItemData, AdPod adPod, boolean isFinished) {
            // Clears the pod state so later views and first frames choose CONTENT.
            MediaControlsPlayerBinding.this.currentAdPod = Optional.empty();
            MediaControlsPlayerBinding.this.adVisible = false;
            presenter.setPlaybackControlsMode(MediaControlsPresenter.ControlsMode.CONTENT);
        }

        private float secondsRemainingInAdPod(AdPod adPod, TimePosition adProgressPosition) {
            // Pod duration in seconds minus the given position in seconds from ZERO; nothing
            // prevents a negative result.
            return adPod.getInterval().durationInSeconds() - TimePosition.secondsBetween(ZERO, adProgressPosition);
        }

        private int findAdPosition(AdPod adPod, Ad ad) {
            // indexOf is 0-based and gives -1 when the ad is not in the pod, so this returns 0 in
            // that case.
            return adPod.getAds().indexOf(ad) + 1;
        }

        private int adsCount(AdPod adPod) {
            return adPod.getAds().size();
        }


    }
}
