/*
 * Holds the selected related video, whether the user chose it, and a tray navigation value, and
 * publishes each change through a shared-state publisher.
 */
package com.ralleria.android.neutron.modulesapi.related.video

import com.sybenia.shared.rx.SharedStatePublisher
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

import io.reactivex.Observable

data class RelatedSharedState(val selectedItem: VideoItem = VideoItem.NONE, val fromUser: Boolean = false, val relatedTrayNav: String? = null) {
    class Publisher : SharedStatePublisher<RelatedSharedState>(RelatedSharedState()) {
        /**
         * Emits only the selected item and skips one equal to the last, so a change to fromUser
         * alone emits nothing.
         */
        val selectedItemObservable: Observable<VideoItem>
            get() = getObservable()
                .map { data -> data.selectedItem }
                .distinctUntilChanged()

        fun onItemSelected(selectedItem: VideoItem, fromUser: Boolean) {
            // relatedTrayNav is not passed here, so each selection resets it to null.
            updateSharedState(RelatedSharedState(selectedItem, fromUser))
        }

        fun onError(throwable: Throwable) {
            propagateOnError(throwable)
        }

        fun onComplete() {
            propagateOnComplete()
        }
    }
}
