/*
 * Supplies the per-activity object graph for VideoActivity's Dagger component: the lifecycle, the
 * activity argument, the video player with its delegate manager, a player event stream, paywall
 * pieces, playhead saving and the VideoViewModel. Every binding here is @ActivityScope, so each is
 * built once per component and then shared. That sharing matters because the player, its
 * PlayerDelegates and the event stream must refer to the same instances. The flow runs from
 * PlayerContextWrapper into the VMNVideoPlayer, then into PlayerDelegates, which feeds the
 * PlayerEvent observable. Separately, the paywall navigator decides whether a PaywallResolver
 * exists, and the resolver, playhead saver and other collaborators are passed into VideoViewModel.
 */
package com.ralleria.android.neutron.player.dagger

import android.os.Handler

import androidx.lifecycle.Lifecycle

import com.ralleria.android.neutron.commons.player.advertisingid.DownloadAndStoreAdvertIdUseCase
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastEventsBus
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigatorFactory
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver
import com.ralleria.android.neutron.modulesapi.resumewatching.RemotePlayheadSaverFactory
import com.ralleria.android.neutron.player.VideoActivity
import com.ralleria.android.neutron.player.VideoViewModel
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import com.ralleria.android.neutron.player.contentrating.PlayerEventsDelegate
import com.ralleria.android.neutron.player.internal.reporting.VideoReporter
import com.ralleria.android.neutron.player.mediator.Player
import com.ralleria.android.neutron.player.mediator.config.PlayerRemoteConfigHolder
import com.ralleria.android.neutron.player.mediator.delegate.PlayerDelegates
import com.ralleria.android.neutron.player.mediator.delegate.ScreenOnTracker
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerContextWrapper
import com.ralleria.android.neutron.player.mediator.wrapper.PlayerLogWrapper
import com.ralleria.android.neutron.player.paywall.PaywallResolver
import com.ralleria.android.neutron.player.paywall.PaywallResolverImpl
import com.ralleria.android.neutron.player.playhead.GetLastWatchedSessionUseCase
import com.ralleria.android.neutron.player.playhead.LocalPlayheadSaverFactory
import com.ralleria.android.neutron.player.playhead.PlayheadSaverImpl
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.player.commons.delegates.TimeTrackerDelegate

import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

@Module
class VideoActivityProviderModule {

    @ActivityScope
    @Provides
    internal fun provideLifecycle(activity: VideoActivity): Lifecycle {
        return activity.lifecycle
    }

    @ActivityScope
    @Provides
    internal fun provideTimeTrackerDelegate(): TimeTrackerDelegate {
        return TimeTrackerDelegate()
    }

    @ActivityScope
    @Provides
    internal fun providePlayerLogWrapper(): PlayerLogWrapper {
        return PlayerLogWrapper()
    }

    /**
     * Only the flavor remote config is read from PlayerRemoteConfigHolder, and it is read once,
     * when the view model is built. paywallResolver and connectivityManager may be null and are
     * passed through as they are.
     */
    @ActivityScope
    @Provides
    @JvmName("provideViewModel\$neutron_player_release")
    internal fun provideViewModel(
        player: Player,
        observable: Observable<VideoItem>,
        paywallResolver: PaywallResolver?,
        authCheckInfoRepository: AuthCheckInfoRepository,
        connectivityManager: NeutronConnectivityManager?,
        neutronCastEventsBus: NeutronCastEventsBus,
        playerFlavorConfig: PlayerFlavorConfig,
        playheadSaver: PlayheadSaver,
        getLastWatchedSessionUseCase: GetLastWatchedSessionUseCase,
        playerRemoteConfigHolder: PlayerRemoteConfigHolder,
        videoReporter: VideoReporter,
        downloadAndStoreAdvertIdUseCase: DownloadAndStoreAdvertIdUseCase
    ): VideoViewModel {
        // The constructor's argument order differs from this method's parameter list, with
        // connectivityManager before paywallResolver and videoReporter ahead of the config values,
        // so keep it matched to VideoViewModel's signature when editing.
        return VideoViewModel(
            player, observable, connectivityManager, paywallResolver,
            authCheckInfoRepository, neutronCastEventsBus, playheadSaver, getLastWatchedSessionUseCase, videoReporter,
            playerFlavorConfig, playerRemoteConfigHolder.playerFlavorRemoteConfig, downloadAndStoreAdvertIdUseCase
        )
    }

    @ActivityScope
    @Provides
    internal fun provideScreenOnTracker(activity: VideoActivity): ScreenOnTracker {
        // The Handler is bound to the activity's main looper, so anything the tracker posts runs
        // on the UI thread.
        return ScreenOnTracker(activity, Handler(activity.mainLooper))
    }

    @ActivityScope
    @Provides
    fun provideVideoPlayer(contextWrapper: PlayerContextWrapper): VMNVideoPlayer {
        // The player is built once per activity component, and PlayerDelegates and every other
        // consumer of VMNVideoPlayer in this component receive this same instance.
        return contextWrapper.buildNewPlayer()
    }

    @ActivityScope
    @Provides
    fun providePlayerDelegatesManager(videoPlayer: VMNVideoPlayer, contextWrapper: PlayerContextWrapper): PlayerDelegates {
        return PlayerDelegates(videoPlayer, contextWrapper)
    }

    @ActivityScope
    @Provides
    fun providePlayerEventsObservable(playerDelegates: PlayerDelegates): Observable<PlayerEvent> {
        // A PublishSubject emits only the items sent after a subscriber attaches, so consumers
        // that subscribe late miss earlier player events.
        val eventsObservable = PublishSubject.create<PlayerEvent>()

        // The subject is handed to a delegate registered with this activity's PlayerDelegates, and
        // it is returned typed as Observable, which exposes only the read side.
        playerDelegates.registerDelegate(PlayerEventsDelegate(eventsObservable))
        return eventsObservable
    }

    @ActivityScope
    @Provides
    fun provideArgument(activity: VideoActivity): VideoActivity.Argument {
        return activity.getArgument()
    }

    @ActivityScope
    @Provides
    fun providePaywallNavigator(
        activity: VideoActivity,
        paywallNavigatorFactory: PaywallNavigatorFactory?
    ): PaywallNavigator? {
        // This is null when no PaywallNavigatorFactory is bound, and that in turn makes the
        // PaywallResolver below null.
        return paywallNavigatorFactory?.create(activity)
    }

    @ActivityScope
    @Provides
    fun providePaywallResolver(
        navigator: PaywallNavigator?,
        authCheckInfoRepository: AuthCheckInfoRepository
    ): PaywallResolver? {
        // The navigator serves only as a presence check and is not passed to the resolver. For
        // example, a null factory gives a null navigator, so VideoViewModel receives a null
        // PaywallResolver.
        return navigator?.let {
            PaywallResolverImpl(
                authCheckInfoRepository
            )
        }
    }

    @ActivityScope
    @Provides
    fun provideSuccessfulSignInViewModel(factory: SuccessfulAuthMessageViewModelFactory): SuccessfulAuthMessageViewModel {
        return factory.create()
    }

    @ActivityScope
    @Provides
    @JvmName("providePlayheadSaverImpl\$neutron_player_release")
    internal fun providePlayheadSaverImpl(
        player: Player,
        localPlayheadSaverFactory: LocalPlayheadSaverFactory,
        remotePlayheadSaverFactory: RemotePlayheadSaverFactory
    ): PlayheadSaver {
        // Combines a local saver with a remote saver created for this activity's Player instance.
        return PlayheadSaverImpl(
            localPlayheadSaverFactory.create(), remotePlayheadSaverFactory.create(player)
        )
    }
}
