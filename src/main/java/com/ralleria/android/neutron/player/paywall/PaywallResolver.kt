/*
 * Wraps a stream of video items. bindPaywall returns the source built from videoStream that the
 * player consumes, paywallEvent fires a one-off signal with no payload, and handlePaywallPassed
 * lets the caller resume.
 */
package com.ralleria.android.neutron.player.paywall

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import io.reactivex.ObservableSource
import io.reactivex.Observable

/**
 * Puts the paywall between the player and locked videos: bindPaywall holds back a video that needs it
 * (raising paywallEvent) until handlePaywallPassed is called.
 */
interface PaywallResolver {
    val paywallEvent: SingleLiveEvent<Void>

    fun bindPaywall(videoStream: Observable<VideoItem>): ObservableSource<VideoItem>

    fun handlePaywallPassed()
}
