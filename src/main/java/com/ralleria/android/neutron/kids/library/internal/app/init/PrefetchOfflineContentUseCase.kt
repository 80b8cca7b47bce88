/*
 * Loads the offline screen from the static endpoint, stores its background colour, header URLs and
 * title in the offline repository, and then prefetches its header image. Failures are logged and
 * converted into an error result, so the returned Single carries a value instead of an error.
 * NogginPrefetchContentUseCase waits on this result before refreshing the cache policy.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init

import com.ralleria.android.neutron.kids.library.internal.offline.ReadWriteOfflineRepository
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import javax.inject.Inject

import timber.log.Timber

class PrefetchOfflineContentUseCase @Inject constructor(
    private val prefetchHeaderImageFromScreenUseCase: PrefetchHeaderImageFromScreenUseCase,
    private val repository: StaticEndpointRepository,
    private val appConfiguration: AppConfiguration,
    private val offlineRepositoryWriter: ReadWriteOfflineRepository
) {

    fun execute(): Single<OperationResult<Unit, GenericError>> {
        // The URL comes from the app configuration's screen list under the OFFLINE type.
        val screenUrl = appConfiguration.screensConfiguration.getScreenUrl(ScreenType.OFFLINE)

        // An empty URL returns the error result at once, with no request made. The trailing
        // onErrorReturn applies to both branches, so getScreen failures are converted in the same
        // way.
        return if (screenUrl.isEmpty()) {
            getErrorResult(IllegalStateException("Empty screen url")).toSingle()
        } else {
            repository.getScreen(screenUrl)
                .flatMap {
                    // Preferences are saved before the image prefetch, so the stored values remain
                    // even if that prefetch later fails.
                    savePreferences(it)
                    prefetchHeaderImageFromScreenUseCase.execute(it)
                }
        }.onErrorReturn { getErrorResult(it) }
    }

    private fun getErrorResult(throwable: Throwable): OperationResult<Unit, GenericError> {
        Timber.w(throwable)
        return GenericError().toOperationError()
    }

    /**
     * Overwrites all four stored values on each successful fetch, and writes a null field as an
     * empty string.
     */
    private fun savePreferences(screen: Screen) {
        offlineRepositoryWriter.backgroundColor = screen.backgroundColor.orEmpty()
        offlineRepositoryWriter.phoneHeaderImage = screen.headerImageUrlPhone.orEmpty()
        offlineRepositoryWriter.tabletHeaderImage = screen.headerImageUrlTablet.orEmpty()
        offlineRepositoryWriter.screenTitle = screen.title.orEmpty()
    }
}
