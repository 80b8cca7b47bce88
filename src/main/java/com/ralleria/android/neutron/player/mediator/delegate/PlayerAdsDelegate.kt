/*
 * Turns player ad callbacks into observable state: a one-shot event carrying each clickthrough
 * URI, and a Boolean that is true while an ad instance plays. When an ad instance ends fully, a
 * completion report also goes to the tracker. One instance is shared per activity scope.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
import com.quadafen.android.player.model.Ad
import com.quadafen.android.player.model.AdPod
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.VideoAdCompletedReport
import java.net.URI
import javax.inject.Inject

@ActivityScope
class PlayerAdsDelegate @Inject constructor(
    private val tracker: Tracker
) : VMNPlayerDelegateBase() {

    private val _adLaunchEvent = SingleLiveEvent<URI>()
    val adLaunchEvent = _adLaunchEvent as LiveData<URI>

    private val _isAdPlaying = MutableLiveData<Boolean>()

    /**
     * Posting false gives observers a defined starting value. Because postValue is used, that
     * value arrives asynchronously rather than during construction.
     */
    init {
        _isAdPlaying.postValue(false)
    }

    fun isAdPlaying(): LiveData<Boolean> = _isAdPlaying

    override fun instanceClickthroughTriggered(url: URI) {
        _adLaunchEvent.postValue(url)
    }

    override fun didBeginAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad) {
        _isAdPlaying.postValue(true)
    }

    /**
     * The playing flag clears however the ad ended, but the completion report is sent only when
     * complete is true, so skipped or interrupted ads go unreported.
     */
    override fun didEndAdInstance(data: PreparedContentItem.Data, adPod: AdPod, adPlaying: Ad, complete: Boolean) {
        _isAdPlaying.postValue(false)
        if (complete) {
            tracker.report(VideoAdCompletedReport())
        }
    }
}
