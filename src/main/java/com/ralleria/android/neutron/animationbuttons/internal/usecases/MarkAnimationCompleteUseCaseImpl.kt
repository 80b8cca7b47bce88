/*
 * Forwards an animation id to the local animation-button repository so it is recorded as complete,
 * returning whatever that repository call returns.
 */
package com.ralleria.android.neutron.animationbuttons.internal.usecases

import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository
import com.ralleria.android.neutron.modulesapi.animationbuttons.MarkAnimationCompleteUseCase
import javax.inject.Inject

class MarkAnimationCompleteUseCaseImpl @Inject constructor(
    private val animationButtonLocalRepository: AnimationButtonLocalRepository
) : MarkAnimationCompleteUseCase {
    override fun execute(animationId: String) =
        animationButtonLocalRepository.notifyAnimationComplete(animationId)
}
