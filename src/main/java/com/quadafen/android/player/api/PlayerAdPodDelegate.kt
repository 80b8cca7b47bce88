/*
 * Declares the callbacks a listener receives while an ad pod runs: before and as ads begin, the
 * start and end of each ad instance, the end of the pod, the return to content, clickthroughs and
 * ad stalls.
 */
package com.quadafen.android.player.api

import com.quadafen.android.player.model.Ad
import com.quadafen.android.player.model.AdPod
import java.net.URI

interface PlayerAdPodDelegate {
    fun willBeginAds()
    fun didBeginAds(data: PreparedContentItem.Data, adPod: AdPod)
    fun didBeginAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad)
    fun didEndAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad, complete: Boolean)
    fun didEndAds(data: PreparedContentItem.Data, adPod: AdPod, didExitAds: Boolean)
    fun willReturnToContent()
    fun instanceClickthroughTriggered(url: URI)
    fun didStallAd()
    fun didEndStallAd()
}
