/*
 * Holds back video items from a stream until a paywall is passed whenever the user is not
 * authorized. The stream is materialized and scanned into pairs of (item, showPaywall), with the
 * previous item kept in the accumulator; the scan posts paywallEvent when the paywall applies.
 * switchMap then emits the item at once, or waits for the next handlePaywallPassed call, and a
 * newer item cancels any pending wait.
 */
package com.ralleria.android.neutron.player.paywall

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class PaywallResolverImpl(private val authCheckInfoRepository: AuthCheckInfoRepository) : PaywallResolver {
    override val paywallEvent = SingleLiveEvent<Void>()
    private val paywallResultSubject = PublishSubject.create<Unit>()

    override fun bindPaywall(videoStream: Observable<VideoItem>): ObservableSource<VideoItem> =
        videoStream.materialize()
            .scan(
                Pair<VideoItem?, Boolean>(null, false),
                { (previous, _), currentVideoItemNotification ->
                    val currentVideoItem = currentVideoItemNotification.value
                    // True only for an unauthorized user when the previous item did not require
                    // auth or the current one does; for example, the first free item (previous
                    // null) gives false, and a second free item after it gives true.
                    val shouldShowPaywall = shouldShowPaywall(previous, currentVideoItem)
                    if (shouldShowPaywall) {
                        paywallEvent.postCall()
                    }
                    // Terminal notifications carry a null value, so they yield a null item, and
                    // the filter below drops it together with the (null, false) seed.
                    currentVideoItem to shouldShowPaywall
                }
            )
            .filter { (currentVideoItem, _) -> currentVideoItem != null }
            .switchMap { (currentVideoItem, shouldShowPaywall) ->
                if (shouldShowPaywall) emitVideoWhenPaywallPassed(currentVideoItem!!)
                else emitVideo(currentVideoItem!!)
            }

    /**
     * PublishSubject does not replay, so only an item already waiting in
     * emitVideoWhenPaywallPassed is released.
     */
    override fun handlePaywallPassed() {
        paywallResultSubject.onNext(Unit)
    }

    /**
     * take(1) makes one paywall-passed signal release exactly one item and then complete.
     */
    private fun emitVideoWhenPaywallPassed(videoItem: VideoItem): Observable<VideoItem> =
        paywallResultSubject.take(1).map { videoItem }

    private fun emitVideo(videoItem: VideoItem): Observable<VideoItem> = Observable.just(videoItem)

    private fun shouldShowPaywall(previous: VideoItem?, current: VideoItem?) =
        !isUserAuthorized() &&
            ((previous != null && !previous.isAuthRequired) || (current != null && current.isAuthRequired))

    private fun isUserAuthorized() = authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()
}
