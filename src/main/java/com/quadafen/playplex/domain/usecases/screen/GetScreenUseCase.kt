/*
 * Loads the screen for a screen type in two steps. It first reads the cached app configuration and
 * finds that type's URL in its screens configuration. flatMap then fetches the screen from that
 * URL, so the second call waits on the first.
 */
package com.quadafen.playplex.domain.usecases.screen

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.playplex.domain.model.ScreenType
import io.reactivex.Single
import javax.inject.Inject

class GetScreenUseCase @Inject constructor(
    private val repository: Repository
) {
    fun execute(screenType: ScreenType): Single<Screen> =
        repository.getCachedConfiguration()
            .flatMap { configuration ->
                repository.getScreen(configuration.getScreenUrl(screenType))
            }

    private fun AppConfiguration.getScreenUrl(screenType: ScreenType): String {
        return screensConfiguration.getScreenUrl(screenType)
    }
}
