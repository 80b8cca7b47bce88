/*
 * Pairs an asynchronous setupData Completable with a get that returns a nullable RoadblockScreen.
 */
package com.ralleria.android.neutron.modulesapi.auth

import com.quadafen.playplex.domain.model.RoadblockScreen

import io.reactivex.Completable

interface RoadblockScreenDataProvider {
    fun setupData(): Completable
    fun get(): RoadblockScreen?
}
