/*
 * Turns the player's first-frame callback into an RxJava event,
 * PlayerEvent.FirstFrameRenderedEvent, which ContentRatingViewModel waits for before showing its
 * badge.
 */
package com.ralleria.android.neutron.player.contentrating

import androidx.annotation.MainThread
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import com.quadafen.android.player.VMNPlayerDelegateBase
import com.quadafen.android.player.api.PreparedContentItem
import io.reactivex.Observer

class PlayerEventsDelegate(private val eventsObserver: Observer<PlayerEvent>) :
    VMNPlayerDelegateBase() {

    @MainThread
    override fun didRenderFirstFrame(data: PreparedContentItem.Data) {
        eventsObserver.onNext(PlayerEvent.FirstFrameRenderedEvent)
    }
}
