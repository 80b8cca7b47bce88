/*
 * execute checks the ads flag, then chains the download, the store and ignoreElement into one
 * Completable.
 */
package com.ralleria.android.neutron.commons.player.advertisingid

import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage
import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig
import io.reactivex.Completable
import javax.inject.Inject

/**
 * Fetches the device's advertising id and stores it for the player's ad requests. With ads turned
 * off in the player config nothing is fetched. A failed download fails the Completable.
 */
class DownloadAndStoreAdvertIdUseCase @Inject constructor(
    private val downloadAdvertIdUseCase: DownloadAdvertIdUseCase,
    private val advertisingIdStorage: AdvertisingIdStorage,
    private val playerFlavorConfig: PlayerFlavorConfig
) {
    fun execute(): Completable {
        // The flag is read when execute is called, not when the Completable is subscribed.
        if (!playerFlavorConfig.adsConfig.adsEnabled) return Completable.complete()
        // The id is stored in doOnSuccess, before completion. ignoreElement then drops it, so
        // callers see only completion or the download's error.
        return downloadAdvertIdUseCase()
            .doOnSuccess { advertisingId ->
                // Only the app's own storage can be written; another AdvertisingIdStorage is
                // read-only and keeps its value.
                (advertisingIdStorage as? AdvertisingIdStorageImpl)?.advertisingId = advertisingId
            }
            .ignoreElement()
    }
}
