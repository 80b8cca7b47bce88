/*
 * Builds Player objects for Dagger by holding one javax.inject Provider per Player constructor
 * argument and resolving all seventeen of them each time get() is called. create() wraps a set of
 * Providers in a new factory, and get() pulls one value from every Provider in the order the
 * Player constructor takes them. newInstance() builds a Player from values the caller has already
 * resolved, without touching any Provider. Apart from the stored Providers nothing is kept between
 * calls, so each get() builds a new Player.
 */
package com.ralleria.android.neutron.player.mediator;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.modulesapi.audio.AudioManagerWrapper;
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateDispatcher;
import com.ralleria.android.neutron.player.mediator.accessibility.AccessibilityClosedCaptionsStateTrackerFactory;
import com.ralleria.android.neutron.player.mediator.delegate.ClosedCaptionsAvailabilityDelegate;
import com.ralleria.android.neutron.player.mediator.delegate.ErrorStateTracker;
import com.ralleria.android.neutron.player.mediator.delegate.PlayerAdsDelegate;
import com.ralleria.android.neutron.player.mediator.delegate.PlayerDelegates;
import com.ralleria.android.neutron.player.mediator.delegate.ScreenOnTracker;
import com.ralleria.android.neutron.player.mediator.delegate.VideoPlaybackAttemptDelegate;
import com.ralleria.android.neutron.player.mediator.utils.PlayheadPositionUtils;
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerLogWrapper;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.playplex.player.commons.authbridge.MediaTokenContentHolder;
import com.quadafen.playplex.player.commons.delegates.TimeTrackerDelegate;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory<Player> lets a component use this object wherever a
 * Provider<Player> is expected, since Factory extends Provider.
 */
public final class Player_Factory implements Factory<Player> {
    /**
     * Providers are stored unresolved, and none is called until get(), so building the factory
     * constructs none of the Player's dependencies.
     */
    private final Provider<VideoStateDispatcher> stateDispatcherProvider;

    private final Provider<ScreenOnTracker> screenOnTrackerProvider;

    /**
     * Supplies an AccessibilityClosedCaptionsStateTrackerFactory instance; the factory for that
     * type later in this document builds it with no arguments.
     */
    private final Provider<AccessibilityClosedCaptionsStateTrackerFactory> closedCaptionsStateTrackerFactoryProvider;

    private final Provider<ClosedCaptionsAvailabilityDelegate> captionsAvailabilityDelegateProvider;

    private final Provider<PlayerDelegates> delegatesProvider;

    private final Provider<TimeTrackerDelegate> timeTrackerDelegateProvider;

    /**
     * One get() on this Provider yields the whole Set of ErrorStateTracker, which the Player
     * receives as a single argument, so an empty set is passed on as it is.
     */
    private final Provider<Set<ErrorStateTracker>> errorStateTrackersProvider;

    private final Provider<PlayerAdsDelegate> playerAdsDelegateProvider;

    private final Provider<MediaTokenContentHolder> mediaTokenContentHolderProvider;

    private final Provider<VideoPlaybackAttemptDelegate> videoPlaybackAttemptDelegateProvider;

    private final Provider<VMNVideoPlayer> videoPlayerProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<PlayerLogWrapper> playerLogProvider;

    private final Provider<AppLocalConfig> appLocalConfigProvider;

    private final Provider<PlayheadPositionUtils> playheadPositionUtilsProvider;

    /**
     * PlayerConfigFactory, built by its own factory below, also takes PlayerFlavorConfig, so both
     * objects see whatever instance the Provider binding yields.
     */
    private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

    private final Provider<AudioManagerWrapper> audioManagerWrapperProvider;

    /**
     * Stores the seventeen Providers as given, without checking or calling them; a null Provider
     * only shows up when get() dereferences it.
     */
    public Player_Factory(Provider<VideoStateDispatcher> stateDispatcherProvider,
            Provider<ScreenOnTracker> screenOnTrackerProvider,
            Provider<AccessibilityClosedCaptionsStateTrackerFactory> closedCaptionsStateTrackerFactoryProvider,
            Provider<ClosedCaptionsAvailabilityDelegate> captionsAvailabilityDelegateProvider,
            Provider<PlayerDelegates> delegatesProvider,
            Provider<TimeTrackerDelegate> timeTrackerDelegateProvider,
            Provider<Set<ErrorStateTracker>> errorStateTrackersProvider,
            Provider<PlayerAdsDelegate> playerAdsDelegateProvider,
            Provider<MediaTokenContentHolder> mediaTokenContentHolderProvider,
            Provider<VideoPlaybackAttemptDelegate> videoPlaybackAttemptDelegateProvider, Provider<VMNVideoPlayer> videoPlayerProvider,
            Provider<Tracker> trackerProvider, Provider<PlayerLogWrapper> playerLogProvider,
            Provider<AppLocalConfig> appLocalConfigProvider, Provider<PlayheadPositionUtils> playheadPositionUtilsProvider,
            Provider<PlayerFlavorConfig> playerFlavorConfigProvider, Provider<AudioManagerWrapper> audioManagerWrapperProvider) {
        this.stateDispatcherProvider = stateDispatcherProvider;
        this.screenOnTrackerProvider = screenOnTrackerProvider;
        this.closedCaptionsStateTrackerFactoryProvider = closedCaptionsStateTrackerFactoryProvider;
        this.captionsAvailabilityDelegateProvider = captionsAvailabilityDelegateProvider;
        this.delegatesProvider = delegatesProvider;
        this.timeTrackerDelegateProvider = timeTrackerDelegateProvider;
        this.errorStateTrackersProvider = errorStateTrackersProvider;
        this.playerAdsDelegateProvider = playerAdsDelegateProvider;
        this.mediaTokenContentHolderProvider = mediaTokenContentHolderProvider;
        this.videoPlaybackAttemptDelegateProvider = videoPlaybackAttemptDelegateProvider;
        this.videoPlayerProvider = videoPlayerProvider;
        this.trackerProvider = trackerProvider;
        this.playerLogProvider = playerLogProvider;
        this.appLocalConfigProvider = appLocalConfigProvider;
        this.playheadPositionUtilsProvider = playheadPositionUtilsProvider;
        this.playerFlavorConfigProvider = playerFlavorConfigProvider;
        this.audioManagerWrapperProvider = audioManagerWrapperProvider;
    }

    @Override
    public Player get() {
        // The argument order must stay aligned with the Player constructor; for example
        // errorStateTrackers is the seventh argument and videoPlayer the eleventh.
        return new Player(
                stateDispatcherProvider.get(),
                screenOnTrackerProvider.get(),
                closedCaptionsStateTrackerFactoryProvider.get(),
                captionsAvailabilityDelegateProvider.get(),
                delegatesProvider.get(),
                timeTrackerDelegateProvider.get(),
                errorStateTrackersProvider.get(),
                playerAdsDelegateProvider.get(),
                mediaTokenContentHolderProvider.get(),
                videoPlaybackAttemptDelegateProvider.get(),
                videoPlayerProvider.get(),
                trackerProvider.get(),
                playerLogProvider.get(),
                appLocalConfigProvider.get(),
                playheadPositionUtilsProvider.get(),
                playerFlavorConfigProvider.get(),
                audioManagerWrapperProvider.get()
        );
    }

    /**
     * Static entry point that only wraps the given Providers in a new factory; it resolves
     * nothing, so it costs little to call while a component is being wired.
     */
    public static Player_Factory create(
            Provider<VideoStateDispatcher> stateDispatcherProvider,
            Provider<ScreenOnTracker> screenOnTrackerProvider,
            Provider<AccessibilityClosedCaptionsStateTrackerFactory> closedCaptionsStateTrackerFactoryProvider,
            Provider<ClosedCaptionsAvailabilityDelegate> captionsAvailabilityDelegateProvider,
            Provider<PlayerDelegates> delegatesProvider,
            Provider<TimeTrackerDelegate> timeTrackerDelegateProvider,
            Provider<Set<ErrorStateTracker>> errorStateTrackersProvider,
            Provider<PlayerAdsDelegate> playerAdsDelegateProvider,
            Provider<MediaTokenContentHolder> mediaTokenContentHolderProvider,
            Provider<VideoPlaybackAttemptDelegate> videoPlaybackAttemptDelegateProvider, Provider<VMNVideoPlayer> videoPlayerProvider,
            Provider<Tracker> trackerProvider, Provider<PlayerLogWrapper> playerLogProvider,
            Provider<AppLocalConfig> appLocalConfigProvider, Provider<PlayheadPositionUtils> playheadPositionUtilsProvider,
            Provider<PlayerFlavorConfig> playerFlavorConfigProvider, Provider<AudioManagerWrapper> audioManagerWrapperProvider) {
        return new Player_Factory(
                stateDispatcherProvider,
                screenOnTrackerProvider,
                closedCaptionsStateTrackerFactoryProvider,
                captionsAvailabilityDelegateProvider,
                delegatesProvider,
                timeTrackerDelegateProvider,
                errorStateTrackersProvider,
                playerAdsDelegateProvider,
                mediaTokenContentHolderProvider,
                videoPlaybackAttemptDelegateProvider,
                videoPlayerProvider,
                trackerProvider,
                playerLogProvider,
                appLocalConfigProvider,
                playheadPositionUtilsProvider,
                playerFlavorConfigProvider,
                audioManagerWrapperProvider
        );
    }

    /**
     * Builds a Player directly from already resolved values, bypassing all Providers, for callers
     * that already hold the dependencies; it performs the same construction get() does after
     * resolving its Providers.
     */
    public static Player newInstance(
            VideoStateDispatcher stateDispatcher,
            ScreenOnTracker screenOnTracker,
            AccessibilityClosedCaptionsStateTrackerFactory closedCaptionsStateTrackerFactory,
            ClosedCaptionsAvailabilityDelegate captionsAvailabilityDelegate,
            PlayerDelegates delegates,
            TimeTrackerDelegate timeTrackerDelegate,
            Set<ErrorStateTracker> errorStateTrackers,
            PlayerAdsDelegate playerAdsDelegate,
            MediaTokenContentHolder mediaTokenContentHolder,
            VideoPlaybackAttemptDelegate videoPlaybackAttemptDelegate,
            VMNVideoPlayer videoPlayer,
            Tracker tracker,
            PlayerLogWrapper playerLog,
            AppLocalConfig appLocalConfig,
            PlayheadPositionUtils playheadPositionUtils,
            PlayerFlavorConfig playerFlavorConfig,
            AudioManagerWrapper audioManagerWrapper) {
        // Uses the same argument order as get(), so both paths stay in step with the Player
        // constructor.
        return new Player(
                stateDispatcher,
                screenOnTracker,
                closedCaptionsStateTrackerFactory,
                captionsAvailabilityDelegate,
                delegates,
                timeTrackerDelegate,
                errorStateTrackers,
                playerAdsDelegate,
                mediaTokenContentHolder,
                videoPlaybackAttemptDelegate,
                videoPlayer,
                tracker,
                playerLog,
                appLocalConfig,
                playheadPositionUtils,
                playerFlavorConfig,
                audioManagerWrapper
        );
    }
}
