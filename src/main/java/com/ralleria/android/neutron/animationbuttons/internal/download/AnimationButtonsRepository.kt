/*
 * Retrofit interface. The caller passes a full endpoint URL through @Url, and the parsed body is
 * emitted once.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface AnimationButtonsRepository {

    @GET
    fun getAnimationButtons(@Url endpoint: String): Single<AnimationButtonDataAPI>

}
