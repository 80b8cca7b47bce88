/*
 * Builds the click handlers for tiles whose playback may depend on authorization, asking a
 * PlayabilityProvider about the tile's coreModel. The handler stream first emits an open-content
 * handler, but only when no authorization is needed. It then emits a fresh handler on each auth
 * check update: a paywall navigation event when playback is blocked, otherwise open content.
 * Subclasses supply the auth publisher, the navigation consumer and the paywall origin.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.quadafen.playplex.main.model.CoreModel

import io.reactivex.Observable

abstract class TileWithAuthViewModel<T : CoreModel>(audioPlayerHolder: AudioPlayerHolder, private val playabilityProvider: PlayabilityProvider) :
    CoreTileViewModel<T>(audioPlayerHolder) {

    protected fun needsAuthForPlayback(): Boolean = playabilityProvider.needsAuthForPlayback(coreModel)

    /**
     * The auth check runs on subscription, not at construction. concatWith subscribes to the auth
     * publisher only after the first part completes, which just and empty do at once.
     */
    override fun onClickHandlerSource(): Observable<() -> Unit> =
        Observable.fromCallable { needsAuthForPlayback() }
            .flatMap { requiresAuth ->
                (if (requiresAuth) {
                    Observable.empty<() -> Unit>()
                } else {
                    Observable.just<() -> Unit> { onAuthorizedTileClicked() }
                }).concatWith(
                    authCheckInfoSharedStatePublisher
                        .latestAuthCheckInfoObservable
                        .switchMap { _ ->
                            if (isBlockedFromPlayback()) {
                                Observable.just<() -> Unit> { showPaywall(coreModel) }
                            } else {
                                Observable.just<() -> Unit> { onAuthorizedTileClicked() }
                            }
                        }
                )
            }

    protected open fun onAuthorizedTileClicked() {
        openContent()
    }

    private fun isBlockedFromPlayback(): Boolean = playabilityProvider.isBlockedFromPlayback(coreModel)

    private fun showPaywall(coreModel: CoreModel) {
        navigationEventsConsumer.consume(TileNavigationEvent.Paywall(origin, coreModel))
    }

    abstract val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher

    protected abstract val navigationEventsConsumer: TileNavigationEventConsumer

    protected abstract val origin: TileNavigationEvent.Paywall.Origin
}
