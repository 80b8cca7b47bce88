/*
 * Fetches animation buttons; the Completable reports only success or failure.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons

import io.reactivex.Completable

interface FetchAnimationButtonsUseCase {
    fun execute(): Completable
}
