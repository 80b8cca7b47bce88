/*
 * Contract that exposes an Observable of AnimationButton per placeholder id and accepts completion
 * notices keyed by a separate animation id.
 */
package com.ralleria.android.neutron.modulesapi.animationbuttons

import com.quadafen.playplex.domain.model.AnimationButton

import io.reactivex.Observable

interface AnimationButtonLocalRepository {
    fun getAnimationButtonObservable(animationPlaceholderId: String): Observable<AnimationButton>
    fun notifyAnimationComplete(animationId: String)
}
