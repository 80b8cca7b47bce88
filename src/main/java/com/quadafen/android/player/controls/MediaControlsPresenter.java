/*
 * Keeps a player's control views in step with a MediaControlsPlayerBinding, choosing which frames
 * and widgets are visible through the current ControlsMode. Refresh requests (updateContent,
 * updateViewState) are coalesced with AtomicBoolean flags and posted to the Scheduler. The posted
 * runnables hold the presenter weakly, clear their flag and then run doUpdateContent or
 * doUpdateViewState. doUpdateContent configures the seek bar and chains into doUpdateViewState,
 * which refreshes activated states, time text and ad text, then reapplies the showing flag through
 * setShowing, updateControls and the mode's show or hide. Touches inside trigger layouts push back
 * a delayed hide task, and scrubbing sets followingAdapter so that player-driven position updates
 * do not overwrite the dragged position.
 */
package com.quadafen.android.player.controls;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadafen.android.player.MediaControlsTriggerLayout;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.controls.tracks.TrackSelectionPopupPresenter;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.util.BasePresenter;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.Functional;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Formatter;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders media controls for a {@link MediaControlsPlayerBinding}.
 */
public class MediaControlsPresenter
        extends BasePresenter
        implements Updatable {

    /**
     * Each constant's show sets the visibility of the frames and content views. The default hide
     * clears all three frames, but AD and LOADING override it to keep their own frame visible
     * while the controls are hidden.
     */
    public enum ControlsMode {
        CONTENT {
            @Override
            protected void show(final MediaControlsPresenter presenter) {
                // Live content hides the time displays, the seek bar and the tracks button;
                // non-live content shows them.
                updateContentViews(presenter, presenter.isLiveContent() ? View.GONE : View.VISIBLE);

                // Rewind and forward lose focusability for live content, so focus navigation skips
                // them.
                setFocusable(presenter.rewind, !presenter.isLiveContent());
                setFocusable(presenter.forward, !presenter.isLiveContent());
                showMediasFrames(presenter, View.VISIBLE);
                // The ad frame is hidden whenever content controls are shown.
                presenter.adControlsFrame.with(view -> view.setVisibility(View.GONE));
            }
        },
        /**
         * Show controls but hide seek bars
         */
        AD {
            // Shows both media frames and the ad frame, hides the content views, and removes focus
            // from rewind and forward.
            @Override
            protected void show(final MediaControlsPresenter presenter) {
                updateContentViews(presenter, View.GONE);
                showMediasFrames(presenter, View.VISIBLE);
                presenter.adControlsFrame.with(view -> view.setVisibility(View.VISIBLE));
                setFocusable(presenter.rewind, false);
                setFocusable(presenter.forward, false);
            }

            @Override
            protected void hide(final MediaControlsPresenter presenter) {
                // super.hide must run first because it hides the ad frame, which the next line
                // then shows again so ad controls stay visible while the controls are hidden.
                super.hide(presenter);
                presenter.adControlsFrame.with(view -> view.setVisibility(View.VISIBLE));
            }
        },
        /**
         * Hides all controls
         */
        EMPTY {
            // Hides every frame and content view, which matches the initial controlsMode.
            @Override
            protected void show(final MediaControlsPresenter presenter) {
                updateContentViews(presenter, View.GONE);
                showMediasFrames(presenter, View.GONE);
                presenter.adControlsFrame.with(view -> view.setVisibility(View.GONE));
            }
        },
        /**
         * Shows only the upper controls frame
         */
        LOADING {
            // Shows only the upper frame (plus live status for live content) and hides the lower
            // frame and the ad frame.
            @Override
            protected void show(final MediaControlsPresenter presenter) {
                updateContentViews(presenter, View.GONE);
                // updateContentViews does not touch liveStatus, so it is set here from the live
                // flag.
                presenter.setVisibility(presenter.liveStatus,
                        presenter.isLiveContent() ? View.VISIBLE : View.GONE);
                presenter.lowerMediaControlsFrame.setVisibility(View.GONE);
                presenter.upperMediaControlsFrame.with(view -> view.setVisibility(View.VISIBLE));
                presenter.adControlsFrame.with(view -> view.setVisibility(View.GONE));
            }

            @Override
            protected void hide(final MediaControlsPresenter presenter) {
                // Hides everything through the default, then shows the upper frame again so it
                // stays up during loading.
                super.hide(presenter);
                presenter.upperMediaControlsFrame.with(view -> view.setVisibility(View.VISIBLE));
            }
        };

        /**
         * The tracks button follows the given visibility only when showTracks is set. For example,
         * VISIBLE with showTracks false still gives GONE for the button.
         */
        private static void updateContentViews(final MediaControlsPresenter presenter, final int visibility) {
            presenter.currentTimeAccessibilityWrapper.with(view -> view.setVisibility(visibility));
            presenter.remainingTimeAccessibilityWrapper.with(view -> view.setVisibility(visibility));
            presenter.progressBar.with(videoTimelineControl -> videoTimelineControl.setVisibility(visibility));
            final int tracksButtonVisibility = visibility == View.VISIBLE && presenter.showTracks ? View.VISIBLE : View.GONE;
            presenter.tracksSelectionMenuButton.with(imageView -> imageView.setVisibility(tracksButtonVisibility));
        }

        /**
         * The lower frame is held directly, while the upper frame is optional and goes through
         * with().
         */
        private static void showMediasFrames(final MediaControlsPresenter presenter, final int visibility) {
            presenter.lowerMediaControlsFrame.setVisibility(visibility);
            presenter.upperMediaControlsFrame.with(view -> view.setVisibility(visibility));
        }

        /**
         * Show the controls
         *
         * @param presenter View instance to be affected by changes
         */
        protected abstract void show(MediaControlsPresenter presenter);

        /**
         * Hide the controls
         *
         * @param presenter View instance to be affected by changes
         */
        protected void hide(MediaControlsPresenter presenter) {
            // Default hide used by CONTENT and EMPTY: all three frames are set to GONE.
            presenter.lowerMediaControlsFrame.setVisibility(View.GONE);
            presenter.upperMediaControlsFrame.with(view -> view.setVisibility(View.GONE));
            presenter.adControlsFrame.with(view -> view.setVisibility(View.GONE));
        }

        /**
         * Shared helper so each mode can change focusability of optional views.
         */
        protected void setFocusable(final Optional<? extends View> view, final boolean focusable) {
            view.with(v -> v.setFocusable(focusable));
        }
    }

    /**
     * Shown in a time view when no position is available.
     */
    private static final String NO_TIME_STRING = "00:00";
    /**
     * Minutes and seconds, both zero-padded, used below one hour.
     */
    private static final String SHORT_TIME_FORMAT = "%02d:%02d";
    /**
     * Hours unpadded, then padded minutes and seconds, used from one hour up.
     */
    private static final String LONG_TIME_FORMAT = "%d:%02d:%02d";
    /**
     * Seconds count followed by a localized word, used for ad countdowns under a minute.
     */
    private static final String AD_SHORT_TIME_FORMAT = "%d %s";
    /**
     * Minutes and padded seconds, used for ad countdowns of a minute or more.
     */
    private static final String AD_LONG_TIME_FORMAT = "%d:%02d";

    /**
     * True from the moment a content refresh is posted until its runnable starts; it stops repeat
     * calls from posting duplicates.
     */
    private final AtomicBoolean updateContent = new AtomicBoolean(false);
    private final Runnable triggerUpdateContent = new TriggerUpdateContentRunnable(this);

    /**
     * Same coalescing flag for view-state refreshes.
     */
    private final AtomicBoolean updateViewState = new AtomicBoolean(false);
    private final Runnable triggerUpdateViewState = new TriggerUpdateViewStateRunnable(this);

    private final MediaControlsPlayerBinding.Delegate delegator;
    private final MediaControlsPlayerBinding playerBinding;

    /**
     * Receives every posted refresh, the mode-change tasks and the delayed hide task.
     */
    private final Scheduler scheduler;
    /**
     * Delay used when reposting hideFn.
     */
    private final int hideTimeoutInMillis;
    /**
     * The only frame held directly rather than as an Optional; the constructor obtains it through
     * Utils.requireArgument.
     */
    private final View lowerMediaControlsFrame;
    private final boolean showTracks;
    private final boolean showThumbnails;

    private final Optional<View> upperMediaControlsFrame;
    private final Optional<VideoTimelineControl> progressBar;
    private final Optional<View> playPause;
    private final Optional<View> rewind;
    private final Optional<View> forward;
    private final Optional<View> fullScreenSelector;
    private final Optional<TextView> currentTime;
    private final Optional<View> currentTimeAccessibilityWrapper;
    private final Optional<TextView> remainingTime;
    private final Optional<View> remainingTimeAccessibilityWrapper;
    private final Optional<View> liveStatus;
    private final Optional<View> adControlsFrame;
    private final Optional<TextView> adBreakTimeRemainingDisplay;
    private final Optional<TextView> adCount;
    private final Optional<View> adLearnMore;
    private final Optional<TrackSelectionPopupPresenter> selectionPopupMenu;

    /**
     * Written by updateAdTimeRemaining and consumed by updateAdTimeDisplay, so each value is shown
     * once.
     */
    private Optional<Float> adBreakTimeRemainingInSeconds = Optional.empty();
    /**
     * Written by updateAdsCount and cleared by updateAdCount after each AD-mode refresh.
     */
    private Optional<String> adCountString = Optional.empty();
    /**
     * Ad break marker positions handed to the seek bar on each content refresh; empty until set.
     */
    private List<TimePosition> breakPositionsInSeconds = Collections.emptyList();

    /**
     * Whether the controls should be visible; updateControls turns it into the mode's show or
     * hide.
     */
    private boolean showing;
    // Set when scrubbing through content
    private boolean followingAdapter;
    private Optional<ImageView> tracksSelectionMenuButton;

    /**
     * Starts as EMPTY, so nothing is visible until a mode is set.
     */
    private ControlsMode controlsMode = ControlsMode.EMPTY;
    /**
     * When true, resetHideTimer schedules nothing, so controls are never auto-hidden.
     */
    private final boolean accessibilityEnabled;

    /**
     * Takes the popup factory as a parameter; the public constructor supplies one that builds a
     * TrackSelectionPopupPresenter.
     */
    MediaControlsPresenter(final View container,
                           final Resources resources,
                           final MediaControlsPlayerBinding.Delegate delegate,
                           final MediaControlsPlayerBinding playerBinding,
                           final Scheduler scheduler,
                           final float hideTimeoutInSeconds,
                           final boolean showTracks,
                           final boolean showThumbnails,
                           final boolean enableTalkback,
                           final Function<View, TrackSelectionPopupPresenter> selectionPopupMenuFactory) {
        super(container, resources);

        this.delegator = delegate;
        this.playerBinding = playerBinding;
        this.scheduler = scheduler;

        // For example, 3.5 seconds becomes 3500 ms; Math.round of a float yields an int.
        this.hideTimeoutInMillis = Math.round(hideTimeoutInSeconds * 1000);

        // The lower frame is required, unlike the optional child views looked up below.
        this.lowerMediaControlsFrame = Utils.requireArgument("R.id.lower_controls_root", container.findViewById(R.id.lower_controls_root));
        this.showTracks = showTracks;
        this.showThumbnails = showThumbnails;

        this.upperMediaControlsFrame = getChildView(R.id.upper_controls_root);

        // The view must be a VideoTimelineControl or a SeekBar; wrap adapts a SeekBar and throws
        // IllegalArgumentException for anything else, which fails construction.
        this.progressBar = getChildView(R.id.controls_progress_bar).transform(v -> wrap(v, resources));
        this.playPause = getChildView(R.id.controls_play_pause);
        this.rewind = getChildView(R.id.controls_rewind);
        // This is set only at construction; updateLiveControlsViews sets the enabled state again
        // on each view-state refresh.
        setEnabled(this.rewind, !isLiveContent());
        this.forward = getChildView(R.id.controls_forward);
        setEnabled(this.forward, !isLiveContent());
        this.fullScreenSelector = getChildView(R.id.controls_full_screen_selector);
        this.currentTime = getChildView(R.id.controls_current_time);
        this.currentTimeAccessibilityWrapper = getChildView(R.id.controls_current_time_accessibility_wrapper);
        this.remainingTime = getChildView(R.id.controls_remaining_time);
        this.remainingTimeAccessibilityWrapper = getChildView(R.id.controls_remaining_time_accessibility_wrapper);
        this.liveStatus = getChildView(R.id.controls_live_status);
        // Live status is shown at once when the binding already holds live content.
        setVisibility(liveStatus, isLiveContent() ? View.VISIBLE : View.GONE);

        this.adControlsFrame = getChildView(R.id.controls_ad_controls_root);
        this.adBreakTimeRemainingDisplay = getChildView(R.id.controls_ad_time_remaining);
        this.adCount = getChildView(R.id.controls_ad_count);
        this.adLearnMore = getChildView(R.id.controls_ad_learn_more);

        // Clicks are ignored outside CONTENT and AD. The activated state is flipped to the
        // opposite of the current active state before the delegate runs; the next
        // doUpdateViewState sets it again from the binding.
        playPause.with(view -> view.setOnClickListener(v -> {
            if (isSafeToClick()) {
                v.setActivated(! playerBinding.isContentActive());
                delegator.playPauseClicked();
            }
        }));

        fullScreenSelector.with(view -> view.setOnClickListener(v -> delegator.fullScreenClicked()));
        // Lets the scrub listener below take over the cursor and time display while the user
        // drags.
        progressBar.with(view -> view.setProgressChangeListener(seekBarChangeListener));
        adLearnMore.with(view -> view.setOnClickListener(v -> delegator.learnMoreClicked()));

        // Built before the button listener is set. If no inflater is available the Optional is
        // empty, and a click only notifies the delegate.
        this.selectionPopupMenu = buildTrackSelectionMenuPopup(selectionPopupMenuFactory);
        this.tracksSelectionMenuButton = getChildView(R.id.track_selection_menu_button);
        tracksSelectionMenuButton.with(menuButton -> menuButton.setOnClickListener(v -> {
            delegator.trackMenuSelected();
            selectionPopupMenu.with(TrackSelectionPopupPresenter::show);
        }));
        // Starts hidden; only updateContentViews, through a mode's show, can reveal it.
        setVisibility(tracksSelectionMenuButton, View.GONE);

        this.accessibilityEnabled = enableTalkback;
        // With talkback, controls start shown, and resetHideTimer never hides them.
        this.showing = enableTalkback;

        // Needs rootView from BasePresenter, which super(container, resources) has already set.
        addInteractionHandlers();

        // Each ACTION_DOWN toggles showing. Returning true consumes every event on this pane, so
        // touches do not pass through to views underneath.
        getChildView(R.id.show_hide_pane).with(view -> view.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setShowing(!isShowing());
            }
            return true;
        }));

        // Posts the first content refresh; nothing is drawn from the binding until the scheduler
        // runs it.
        updateContent();
    }

    public MediaControlsPresenter(final View container,
                                  final Resources resources,
                                  final MediaControlsPlayerBinding.Delegate delegate,
                                  final VMNVideoPlayer videoPlayer,
                                  final MediaControlsPlayerBinding binding,
                                  final Scheduler scheduler,
                                  final float hideTimeoutInSeconds,
                                  final boolean showTracks,
                                  final boolean showThumbnails,
                                  final boolean enableTalkback) {
        // The factory applies binding.listOfTracks() when buildTrackSelectionMenuPopup calls it
        // during construction.
        this(container, resources, delegate, binding, scheduler, hideTimeoutInSeconds, showTracks, showThumbnails,
                enableTalkback, v -> new TrackSelectionPopupPresenter(v, resources, binding.listOfTracks()));
    }

    /**
     * Every interaction reported by a trigger layout restarts the hide delay through
     * resetHideTimer.
     */
    private void addInteractionHandlers() {
        final List<MediaControlsTriggerLayout> interactionTrackingLayouts = findTopInteractionTrackingLayouts(rootView);
        for (final MediaControlsTriggerLayout interactionTrackingLayout : interactionTrackingLayouts) {
            interactionTrackingLayout.setOnInteractionListener(this::resetHideTimer);
        }
    }

    private List<MediaControlsTriggerLayout> findTopInteractionTrackingLayouts(final View view) {
        final List<MediaControlsTriggerLayout> result = new LinkedList<>();
        addInteractionLayoutRecursive(result, view);
        return result;
    }

    /**
     * Depth-first walk that stops descending at the first MediaControlsTriggerLayout on a branch,
     * so trigger layouts nested inside another are not registered.
     */
    private void addInteractionLayoutRecursive(final List<MediaControlsTriggerLayout> result, final View view) {
        if (view instanceof MediaControlsTriggerLayout) {
            result.add((MediaControlsTriggerLayout) view);
            return;
        }
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                addInteractionLayoutRecursive(result, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Converts each second value to a TimePosition, then requests a content refresh so the seek
     * bar receives the new markers.
     */
    void setAdBreakPositionsInSeconds(final List<Float> breakPositionsInSeconds) {
        this.breakPositionsInSeconds = Functional.map(breakPositionsInSeconds, TimePosition::make);

        updateContent();
    }

    /**
     * Only the call that flips the flag from false to true posts. Later calls are dropped until
     * the runnable clears the flag, which it does before the work, so a request arriving during
     * the work is posted again.
     */
    void updateContent() {
        if (updateContent.compareAndSet(false, true)) {
            scheduler.post(triggerUpdateContent);
        }
    }

    private void setVisibility(final Optional<? extends View> view, final int visibility) {
        view.with(v -> v.setVisibility(visibility));
    }

    private void setEnabled(final Optional<? extends View> view, final boolean enabled) {
        view.with(v -> v.setEnabled(enabled));
    }

    /**
     * Does nothing while the binding has no content item; then the following view-state refresh is
     * not chained either.
     */
    private void doUpdateContent() {
        // Set content specific status
        playerBinding.getPlayerContentItem().with(contentItem -> {
            setVisibility(liveStatus, isLiveContent() ? View.VISIBLE : View.GONE);
            // Time wrappers appear only for seekable content in CONTENT mode, which can narrow the
            // visibility a mode's show gave them.
            final int seekControlVisibility = contentItem.isSeekable() && controlsMode == ControlsMode.CONTENT ?
                    View.VISIBLE :
                    View.GONE;
            setVisibility(currentTimeAccessibilityWrapper, seekControlVisibility);
            setVisibility(remainingTimeAccessibilityWrapper, seekControlVisibility);

            // The fullscreen toggle is shown only in CONTENT mode when the binding supports
            // fullscreen.
            setVisibility(fullScreenSelector,
                    playerBinding.hasFullscreen() && controlsMode == ControlsMode.CONTENT ? View.VISIBLE : View.GONE);


            progressBar.with(seekBar -> {
                // Convert seconds to an int value in milliseconds, dropping 1 ms from the end. Make sure we have a
                // range, even if the video has no content, by falling back to [0, 1].
                final int max = playerBinding.getEndPositionInSecondsOfContentInPlayer()
                        .transform(pos -> Math.round((pos * 1000) - 1))
                        .filter(maxInt -> maxInt > 0)
                        .orElse(1);
                // For example, an end of 120.5 s gives max 120499 ms; an end of 0 s gives -1,
                // which fails the filter, so the range becomes 0 to 1 ms.
                seekBar.setRange(TimeInterval.make(TimePosition.ZERO, max, TimeUnit.MILLISECONDS));
                seekBar.setTimelineMarkerPositions(breakPositionsInSeconds);
                seekBar.setBufferPosition(TimePosition.ZERO); // Doesn't reflect real buffering
                // Dragging is allowed only when the content item reports it is seekable.
                seekBar.allowSeeking(contentItem.isSeekable());
            });

            // Chained so that the new range is immediately matched by the cursor and time text.
            updateViewState();
        });
    }

    /**
     * Stored only; the countdown text changes on the next view-state refresh in AD mode.
     */
    void updateAdTimeRemaining(final Float remaining) {
        adBreakTimeRemainingInSeconds = Optional.of(remaining);
    }

    /**
     * For example, updateAdsCount(3, 2) yields "Ad 2 of 3"; the second argument is the ad's number
     * and the first the total.
     */
    void updateAdsCount(final int totalAds, final int numberOfAds) {
        adCountString = Optional.of("Ad " + numberOfAds + " of " + totalAds);
    }

    /**
     * Coalesced exactly like updateContent, using its own flag and runnable.
     */
    void updateViewState() {
        if (updateViewState.compareAndSet(false, true)) {
            scheduler.post(triggerUpdateViewState);
        }
    }

    /**
     * The position is read once and shared by the cursor and the time text so they agree.
     */
    private void doUpdateViewState() {
        final Optional<Float> currentPosition = playerBinding.getCurrentPositionInSecondsFromPlayer();

        fullScreenSelector.with(view -> view.setActivated(playerBinding.isInFullscreen()));
        playPause.with(view -> view.setActivated(playerBinding.isContentActive()));
        liveStatus.with(view -> view.setActivated(playerBinding.isContentActive()));

        // Learn-more is visible only in AD mode and only when the binding has a link.
        adLearnMore.with(view -> view.setVisibility((controlsMode == ControlsMode.AD && playerBinding.hasLearnMoreLink()) ?
                View.VISIBLE :
                View.GONE));

        updateSeekBarCursor(currentPosition);

        // While scrubbing, the progress listener drives the time text instead.
        if (!followingAdapter) {
            updateTimeDisplay(currentPosition);
        }

        updateAdTimeDisplay();
        updateAdCount();
        updateLiveControlsViews();

        // Reapplies the showing flag so the mode's show or hide runs after the other view changes.
        setShowing(showing);
    }

    private void updateLiveControlsViews() {
        updateMediaControlsLiveView(rewind);
        updateMediaControlsLiveView(forward);
    }

    /**
     * Visible in CONTENT and AD, gone in EMPTY and LOADING. Enabled only for non-live content
     * outside AD mode, so among the visible cases only CONTENT with non-live content enables it.
     */
    private void updateMediaControlsLiveView(final Optional<View> mediaControllerView) {
        final boolean isContentState = controlsMode == ControlsMode.CONTENT;
        final boolean isAdState = controlsMode == ControlsMode.AD;

        setVisibility(mediaControllerView, isContentState || isAdState ? View.VISIBLE : View.GONE);
        setEnabled(mediaControllerView, !isLiveContent() && !isAdState);
    }

    /**
     * Outside AD mode a pending count string is kept for later.
     */
    private void updateAdCount() {
        if (controlsMode != ControlsMode.AD) {
            return;
        }

        // The count string is cleared after the call whether or not the view exists.
        Optional.withAll(adCountString, adCount, (countString, view) -> view.setText(countString));
        adCountString = Optional.empty();
    }

    /**
     * The cursor freezes while the user drags; for live content it moves only in CONTENT mode, and
     * a missing position puts it at zero.
     */
    private void updateSeekBarCursor(final Optional<Float> currentPosition) {
        if (followingAdapter) {
            return;
        }

        if (controlsMode != ControlsMode.CONTENT && isLiveContent()) {
            return;
        }

        progressBar.with(seekBar -> seekBar.setPosition(TimePosition.make(currentPosition.orElse(0.f))));
    }

    /**
     * Reports false when the binding has no content item.
     */
    private boolean isLiveContent() {
        return playerBinding.getPlayerContentItem()
                .transform(ContentDescriptor::isLive)
                .orElse(false);
    }

    /**
     * Play/pause clicks are accepted only in CONTENT and AD modes.
     */
    private boolean isSafeToClick() {
        return (controlsMode.equals(ControlsMode.CONTENT) || controlsMode.equals(ControlsMode.AD));
    }

    /**
     * Outside AD mode the stored remaining time is kept for later.
     */
    private void updateAdTimeDisplay() {
        if (controlsMode != ControlsMode.AD) {
            return;
        }

        // The value is cleared inside the callback, unlike updateAdCount, which clears after it.
        Optional.withAll(adBreakTimeRemainingDisplay, adBreakTimeRemainingInSeconds, (display, adTimeRemaining) -> {
            // Rounded to whole seconds, so 4.5 s remaining shows as 5.
            display.setText(adCountdownMessage(Math.round(adTimeRemaining)));
            adBreakTimeRemainingInSeconds = Optional.empty();
        });
    }

    /**
     * Live content has no fixed end, so its time views are left untouched.
     */
    private void updateTimeDisplay(final Optional<Float> currentPosition) {
        if (isLiveContent()) {
            return;
        }

        updateTimeView(remainingTime, getRemainingTimeInSeconds(currentPosition));
        updateTimeContainerContentDescription(remainingTimeAccessibilityWrapper,
                getRemainingTimeInSeconds(currentPosition));

        updateTimeView(currentTime, currentPosition);
        updateTimeContainerContentDescription(currentTimeAccessibilityWrapper,
                currentPosition);
    }

    /**
     * Floors to whole seconds before formatting: 75.9 s becomes 75 and shows as "01:15"; an empty
     * position shows "00:00".
     */
    private void updateTimeView(final Optional<TextView> view, final Optional<Float> timePosition) {

        view.with(view1 -> view1.setText(timePosition.transform(stringFromSeeksSeconds -> stringFromSeconds((int) Math.floor(stringFromSeeksSeconds)))
                .orElse(NO_TIME_STRING)));
    }

    /**
     * Gives the accessibility wrapper the same text as the visible label so talkback reads the
     * time.
     */
    private void updateTimeContainerContentDescription(final Optional<View> containerView, final Optional<Float> timePosition) {
        containerView.with(container -> container.setContentDescription(timePosition.transform(secondsToSet -> stringFromSeconds((int) Math.floor(secondsToSet)))
                .orElse(NO_TIME_STRING)));
    }

    /**
     * Negative input is clamped to zero. Below a minute, 45 s becomes "45" plus the localized
     * seconds word; otherwise 125 s gives minutes 2 and seconds 5, shown as "2:05".
     */
    private String adCountdownMessage(int secondsRemaining) {
        if (secondsRemaining < 0) {
            secondsRemaining = 0;
        }
        int minutes = secondsRemaining / 60 % 60;
        int seconds = secondsRemaining % 60;

        // The formatter uses the default locale and is closed in the finally block even if a
        // resource lookup throws.
        final Formatter formatter = new Formatter(Locale.getDefault());
        try {
            final String timeString;
            if (secondsRemaining < 60) {
                final String secondsMessage = resources.getString(R.string.ad_countdown_seconds_msg);
                timeString = formatter.format(AD_SHORT_TIME_FORMAT, seconds, secondsMessage)
                        .toString();
            }
            else {
                timeString = formatter.format(AD_LONG_TIME_FORMAT, minutes, seconds)
                        .toString();
            }

            // The formatted time is placed into the ad_countdown_msg string resource.
            return resources.getString(R.string.ad_countdown_msg, timeString);
        }
        finally {
            formatter.close();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Applies the change at once on the calling thread, so it must run where view updates are
     * allowed.
     */
    public void setShowing(final boolean showing) {
        this.showing = showing;
        updateControls();
    }

    /**
     * The same mode only triggers a view-state refresh; a new mode goes through
     * setPlaybackControlsMode.
     */
    void updatePlaybackControlsMode(final ControlsMode newMode) {

        if (newMode.equals(this.controlsMode)) {
            updateViewState();
        }
        else {
            setPlaybackControlsMode(newMode);
        }
    }

    /**
     * Switching to CONTENT posts one task that runs the content refresh directly (clearing its
     * flag), shows the controls and starts the hide timer. Any other mode only posts
     * updateControls, so showing keeps its value.
     */
    public void setPlaybackControlsMode(final ControlsMode controlsMode) {
        if (controlsMode.equals(this.controlsMode)) {
            return;
        }

        this.controlsMode = controlsMode;

        if (controlsMode == ControlsMode.CONTENT) {
            scheduler.post(() -> {
                triggerUpdateContent.run();
                setShowing(true);
                resetHideTimer();
            });
        }
        else {
            scheduler.post(this::updateControls);
        }
    }

    /**
     * The single place where showing is turned into the mode's show or hide.
     */
    private void updateControls() {
        if (isShowing()) {
            controlsMode.show(this);
        }
        else {
            controlsMode.hide(this);
        }
    }

    /**
     * Each interaction reposts hideFn after hideTimeoutInMillis; with accessibility on, nothing is
     * scheduled.
     */
    void resetHideTimer() {
        if (accessibilityEnabled) {
            return;
        }

        scheduler.repostDelayed(hideFn, hideTimeoutInMillis);
    }

    /**
     * Empty if either the position or the end is missing. For example, end 600 and current 75.5
     * give 524.5, shown as "08:44".
     */
    private Optional<Float> getRemainingTimeInSeconds(final Optional<Float> currentPosition) {
        return Optional.transformAll(currentPosition, playerBinding.getEndPositionInSecondsOfContentInPlayer(),
                (cur, total) -> total - cur);
    }

    /**
     * No-op; content updates go through {@link #updateContent()}.
     */
    @Override
    public void update() {
    }

    /**
     * Closes the scheduler first, then hides all three frames.
     */
    public void close() {
        scheduler.close();
        lowerMediaControlsFrame.setVisibility(View.GONE);
        upperMediaControlsFrame.with(view -> view.setVisibility(View.GONE));
        adControlsFrame.with(view -> view.setVisibility(View.GONE));
    }

    /**
     * Instance initializers run before the constructor body whatever their textual position, so
     * hideFn is set before the constructor or any listener calls resetHideTimer.
     */
    private final Runnable hideFn = new HideFnRunnable(this);

    /**
     * For example, 3725 s gives "1:02:05" and 59 s gives "00:59"; anything from 100 hours up is
     * capped at "99:59:59".
     */
    private static String stringFromSeconds(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        seconds = seconds % 60;

        final Formatter formatter = new Formatter(Locale.getDefault());
        try {
            if (hours >= 100) {
                // Limit to double-digit hours so the time length doesn't change and create an oscillation of the time
                // indicator.
                return formatter.format(LONG_TIME_FORMAT, 99, 59, 59)
                        .toString();
            }

            return hours > 0 ? formatter.format(LONG_TIME_FORMAT, hours, minutes, seconds)
                    .toString() : formatter.format(
                    SHORT_TIME_FORMAT, minutes, seconds)
                    .toString();
        }
        finally {
            formatter.close();
        }
    }

    /**
     * Lets the seek bar child be either a native timeline control or a plain SeekBar adapted with
     * the resources.
     */
    static VideoTimelineControl wrap(final View view, final Resources resources) {
        if (view instanceof VideoTimelineControl) {
            return (VideoTimelineControl) view;
        }

        if (view instanceof SeekBar) {
            return new SeekBarAdapter((SeekBar) view, resources);
        }

        throw new IllegalArgumentException("Seek bar view must be either a VideoTimelineControl or a SeekBar.");
    }

    /**
     * Starting a drag sets followingAdapter so doUpdateViewState leaves the cursor and time alone.
     * Each change shows the dragged time, and release reports the position to the delegate before
     * clearing the flag.
     */
    private final VideoTimelineControl.ProgressChangeListener seekBarChangeListener = new VideoTimelineControl.ProgressChangeListener() {
        @Override
        public void startedTrackingInput() {
            followingAdapter = true;
        }

        @Override
        public void progressChanged(final TimePosition position) {
            // Converts the dragged position to seconds from zero so the existing time formatting
            // can be reused.
            updateTimeDisplay(Optional.of(TimePosition.secondsBetween(TimePosition.ZERO, position)));
        }

        @Override
        public void stoppedTrackingInput(final TimePosition position) {
            delegator.scrubberSet(TimePosition.secondsBetween(TimePosition.ZERO, position));
            followingAdapter = false;
        }
    };

    /**
     * Inflates the popup layout without a parent. The result is empty when the inflater system
     * service is null.
     */
    private Optional<TrackSelectionPopupPresenter> buildTrackSelectionMenuPopup(final Function<View, TrackSelectionPopupPresenter> presenterFactory) {
        return Optional.ofNullable((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .transform(layoutInflater -> layoutInflater.inflate(R.layout.track_selection_menu_popup, null))
                .transform(presenterFactory);
    }

    private static class HideFnRunnable
            extends PresenterRunnable {
        HideFnRunnable(final MediaControlsPresenter presenter) {
            super(presenter);
        }

        @Override
        void safeRun(final MediaControlsPresenter presenter) {
            // When the timer fires, controls hide while content is active and stay shown
            // otherwise, for example while paused.
            presenter.setShowing(!presenter.playerBinding.isContentActive());
        }
    }

    private static class TriggerUpdateViewStateRunnable
            extends PresenterRunnable {
        TriggerUpdateViewStateRunnable(final MediaControlsPresenter presenter) {
            super(presenter);
        }

        @Override
        void safeRun(final MediaControlsPresenter presenter) {
            // The flag is cleared before the work so a request made during it is posted again.
            // Exceptions are logged so they do not propagate into the scheduler.
            presenter.updateViewState.set(false);
            try {
                presenter.doUpdateViewState();
            } catch (RuntimeException e) {
                PLog.e(presenter.TAG, "doUpdateViewState() failed with unexpected exception", e);
            }
        }
    }

    private static class TriggerUpdateContentRunnable
            extends PresenterRunnable {
        TriggerUpdateContentRunnable(final MediaControlsPresenter presenter) {
            super(presenter);
        }

        @Override
        void safeRun(final MediaControlsPresenter presenter) {
            // Same ordering and exception handling as the view-state runnable, for content
            // refreshes.
            presenter.updateContent.set(false);
            try {
                presenter.doUpdateContent();
            } catch (RuntimeException e) {
                PLog.e(presenter.TAG, "doUpdateContent() failed with unexpected exception", e);
            }
        }
    }

    /**
     * Holds the presenter weakly so queued tasks do not keep it alive; once it has been collected,
     * run does nothing.
     */
    private static abstract class PresenterRunnable
            implements Runnable {
        private final WeakReference<MediaControlsPresenter> presenterRef;

        private PresenterRunnable(final MediaControlsPresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void run() {
            final MediaControlsPresenter presenter = presenterRef.get();
            if (null != presenter) {
                safeRun(presenter);
            }
        }

        abstract void safeRun(final MediaControlsPresenter presenter);
    }
}
