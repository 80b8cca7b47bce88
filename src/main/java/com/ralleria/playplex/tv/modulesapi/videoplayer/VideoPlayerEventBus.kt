/*
 * Exposes player events as RxJava Observables: one general VideoPlayerEvent stream, plus typed
 * streams for item end, play, stop, progress and ad events.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import io.reactivex.Observable

interface VideoPlayerEventBus {
    fun getEvent(): Observable<VideoPlayerEvent>

    fun getContentItemEndedEvent(): Observable<ContentItemEnded>

    fun getOnPlay(): Observable<OnPlay>

    fun getOnStop(): Observable<OnStop>

    fun getOnProgress(): Observable<OnProgress>

    fun getAdBegan(): Observable<AdBegan>

    fun getAdEnded(): Observable<AdEnded>

    fun getOnProgressAd(): Observable<OnProgressAd>
}
