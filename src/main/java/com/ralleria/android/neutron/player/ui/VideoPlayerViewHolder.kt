/*
 * Binds the play/pause and closed captions views of a player container through the ViewBinder
 * delegate. The container is bound on construction and unbound in destroy.
 */
package com.ralleria.android.neutron.player.ui

import android.view.View

import com.ralleria.android.neutron.player.R
import com.quadafen.playplex.utils.delegates.viewbinding.ViewBinder
import com.quadafen.playplex.utils.delegates.viewbinding.bindView

class VideoPlayerViewHolder(
    override val container: View
) : VideoPlayerView, ViewBinder by ViewBinder.delegate() {

    override val playPauseControls: View by bindView(R.id.controls_play_pause)

    override val closedCaptionsControls: View by bindView(R.id.controls_closed_captions_selector)

    init {
        // Binding happens here, so the delegated views are looked up in this container.
        bind(container)
    }

    fun destroy() {
        unbind()
    }
}
