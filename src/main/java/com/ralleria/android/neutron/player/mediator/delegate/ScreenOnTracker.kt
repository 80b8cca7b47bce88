/*
 * Keeps the activity's screen on while video is PLAYING or LOADING and lets it turn off in every
 * other state.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import android.app.Activity
import android.os.Handler
import com.sybenia.shared.android.ktx.setKeepScreenOn
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener

class ScreenOnTracker(
    private val activity: Activity,
    private val handler: Handler
) : VideoStateListener {

    private var isKeepScreenOnEnabled = false

    /**
     * The cached flag skips redundant posts. For example, PLAYING followed by LOADING posts only
     * once. The flag changes at once, while the window change runs later on the handler's thread.
     */
    private fun setKeepScreenOnEnabled(value: Boolean) {
        if (isKeepScreenOnEnabled != value) {
            handler.post { activity.setKeepScreenOn(value) }
            isKeepScreenOnEnabled = value
        }
    }

    override fun onStateChanged(state: VideoState) {
        setKeepScreenOnEnabled(state == VideoState.PLAYING || state == VideoState.LOADING)
    }

    override fun onProgress() = Unit
}
