/*
 * Supplies the starting VideoItem asynchronously as a single-value RxJava Single.
 */
package com.ralleria.android.neutron.modulesapi.player

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

import io.reactivex.Single

interface InitialVideoItemProvider {
    fun getInitialVideoItem(): Single<VideoItem>
}
