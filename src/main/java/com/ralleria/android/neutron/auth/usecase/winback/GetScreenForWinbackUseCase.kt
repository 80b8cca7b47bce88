/*
 * Loads the winback screen definition. It looks up the WINBACK screen's URL in the app
 * configuration and fetches that screen from the static endpoint repository. Every failure comes
 * back as an error result with no detail, never as a failed Single.
 */
package com.ralleria.android.neutron.auth.usecase.winback

import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.domain.model.getScreen
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess

import io.reactivex.Single

import javax.inject.Inject

import kotlin.Unit

class GetScreenForWinbackUseCase @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val repository: StaticEndpointRepository
) {
    /**
     * Returns null when no WINBACK screen is configured or its url is null.
     */
    private fun getWinbackScreenDataUrl(): String? =
        appConfiguration.screensConfiguration.screens.getScreen(ScreenType.WINBACK)?.url

    fun execute(): Single<OperationResult<Screen, Unit>> {
        // When a URL exists, the fetch path returns early. Otherwise control falls through to the
        // immediate error below.
        getWinbackScreenDataUrl()?.let {
            return repository.getScreen(it)
                .map<OperationResult<Screen, Unit>> { it.toOperationSuccess() }
                .onErrorReturnItem(Unit.toOperationError())
        }
        // No configured URL means no network call is made.
        return Single.just(Unit.toOperationError())
    }
}
