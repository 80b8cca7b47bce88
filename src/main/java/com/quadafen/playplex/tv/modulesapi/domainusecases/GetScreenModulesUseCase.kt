/*
 * Contract for loading the modules of a screen, chosen by its ScreenType and emitted as a Maybe.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.ScreenType
import io.reactivex.Maybe

interface GetScreenModulesUseCase {
    /**
     * The modules of the screen of that type; completes empty when it has none.
     */
    fun execute(screenType: ScreenType): Maybe<List<Module>>
}
