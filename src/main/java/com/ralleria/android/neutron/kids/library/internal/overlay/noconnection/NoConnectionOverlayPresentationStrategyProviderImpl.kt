/*
 * Maps each connectivity change to an overlay strategy. A connected event becomes the hide
 * strategy at once. A disconnected event first asks whether offline mode is enabled, then wraps
 * that flag in the show-once strategy.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import com.ralleria.android.neutron.kids.library.internal.navigation.NogginDialogNavigator
import com.ralleria.android.neutron.modulesapi.connectivitymanager.ConnectivityChangeEvent
import com.ralleria.android.neutron.modulesapi.connectivitymanager.IsOfflineModeEnabledInfoProvider
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager

import io.reactivex.Observable
import io.reactivex.Single

class NoConnectionOverlayPresentationStrategyProviderImpl(
    private val connectivityManager: NeutronConnectivityManager,
    private val isOfflineModeEnabledInfoProvider: IsOfflineModeEnabledInfoProvider,
    private val dialogNavigator: NogginDialogNavigator
) : NoConnectionOverlayPresentationStrategyProvider {

    override val presentationStrategy: Observable<NoConnectionOverlayPresentationStrategy>
        get() = connectivityManager.connectivityChanges
            .flatMapSingle { toPresentationStrategy(it) }

    private fun toPresentationStrategy(connectivityChangeEvent: ConnectivityChangeEvent):
        Single<NoConnectionOverlayPresentationStrategy> {
        return if (connectivityChangeEvent.isConnected) {
            Single.just(HideNoConnectionOverlay(dialogNavigator))
        } else {
            // Example: a disconnected event with offline mode enabled yields a show-once strategy
            // built with true.
            isOfflineModeEnabledInfoProvider.isOfflineModeEnabled().map {
                ShowNoConnectionOverlayOnce(dialogNavigator, it)
            }
        }
    }

}
