/*
 * Loads the roadblock screen through setupData, keeps it in memory and starts prefetching its
 * background image. get returns the kept screen, or null before setupData's stream has stored one.
 */
package com.ralleria.android.neutron.domain.usecase.internal

import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase
import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider
import com.quadafen.playplex.domain.model.RoadblockScreen
import com.quadafen.util.doOnSuccessResult
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
internal class RoadblockScreenDataProviderImpl @Inject constructor(
    private val getRoadblockScreenUseCase: GetRoadblockScreenUseCase,
    private val prefetchImageUseCase: PrefetchImageUseCase
) : RoadblockScreenDataProvider {

    private var roadblockScreen: RoadblockScreen? = null

    override fun setupData(): Completable {
        return getRoadblockScreenUseCase.execute()
            .doOnSuccessResult {
                roadblockScreen = it
                prefetchImageUseCase.execute(it.backgroundUrl)
            }
            .doOnError(Consumer { error -> Timber.e(error) })
            .ignoreElement()
    }

    override fun get() = roadblockScreen
}
