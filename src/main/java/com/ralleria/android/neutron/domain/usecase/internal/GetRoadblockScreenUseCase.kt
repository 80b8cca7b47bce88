/*
 * Loads the roadblock screen named by the welcome entry in the app configuration's screens. A
 * missing welcome screen and a failed repository call both yield the same Unit error result, so
 * callers cannot tell the two causes apart.
 */
package com.ralleria.android.neutron.domain.usecase.internal

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.RoadblockScreen
import com.quadafen.playplex.domain.model.ScreenPreamble
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.domain.model.getScreen
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

class GetRoadblockScreenUseCase @Inject constructor(
    private val appConfiguration: Lazy<AppConfiguration>,
    private val repository: StaticEndpointRepository
) {

    private fun getWelcomeScreen(): ScreenPreamble? = appConfiguration.get().screensConfiguration.screens.getScreen(ScreenType.WELCOME)

    fun execute(): Single<OperationResult<RoadblockScreen, Unit>> {
        // The configuration is read when execute is called, not when the Single is subscribed, so
        // the Lazy is resolved at this point.
        val welcomeScreen = getWelcomeScreen()
        return if (welcomeScreen != null) {
            repository.getRoadblockScreen(welcomeScreen.url)
                .map { it.toOperationSuccess<RoadblockScreen, Unit>() }
                .onErrorReturnItem(Unit.toOperationError())
        } else {
            Single.just(Unit.toOperationError())
        }
    }
}
