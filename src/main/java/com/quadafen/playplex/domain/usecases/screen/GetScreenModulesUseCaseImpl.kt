/*
 * Returns a screen's modules as a Maybe. The screen comes from GetScreenUseCase for the given
 * type. If the screen has no modules, the Maybe completes with no value, so callers see absence
 * rather than an empty list.
 */
package com.quadafen.playplex.domain.usecases.screen

import com.quadafen.playplex.domain.model.Module
import com.quadafen.playplex.domain.model.ScreenType
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetScreenModulesUseCase
import io.reactivex.Maybe
import javax.inject.Inject

class GetScreenModulesUseCaseImpl @Inject constructor(
    private val getScreenUseCase: GetScreenUseCase
) : GetScreenModulesUseCase {
    override fun execute(screenType: ScreenType): Maybe<List<Module>> =
            getScreenUseCase.execute(screenType)
                .flatMapMaybe {
                    if (it.modules.isEmpty()) {
                        Maybe.empty()
                    } else {
                        Maybe.just(it.modules)
                    }
                }
}
