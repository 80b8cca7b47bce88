/*
 * Extends the library media controls presenter to keep a dim overlay and a captions shift in step
 * with the controls. Two calls from the base presenter, setShowing and setPlaybackControlsMode,
 * each record their part of the state. Each then recomputes both effects from the same condition.
 * The overlay and the captions shift apply only while the controls are shown and in CONTENT mode.
 * The setVisible extension toggles between VISIBLE and GONE.
 */
package com.ralleria.android.neutron.player.ui

import android.content.res.Resources
import android.view.View

import com.ralleria.android.neutron.player.R
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.controls.MediaControlsPlayerBinding
import com.quadafen.android.player.controls.MediaControlsPresenter
import com.quadafen.concurrent.Scheduler

class NeutronMediaControlsPresenter(
    view: View,
    resources: Resources?,
    delegator: MediaControlsPlayerBinding.Delegate,
    videoPlayer: VMNVideoPlayer,
    playerBinding: MediaControlsPlayerBinding,
    scheduler: Scheduler?,
    hideTimeoutSeconds: Float,
    showTracks: Boolean,
    showThumbnails: Boolean,
    accessibilityEnabled: Boolean,
    private val captionsPresenterStrategy: CaptionsPresenterStrategy? = null
) : MediaControlsPresenter(
    view,
    resources,
    delegator,
    videoPlayer,
    playerBinding,
    scheduler,
    hideTimeoutSeconds,
    showTracks,
    showThumbnails,
    accessibilityEnabled
) {
    /**
     * Looked up once, so the view passed in must contain controls_dim.
     */
    private val controlsDim: View = view.findViewById(R.id.controls_dim)
    private var showing = false
    private var contentControlsActive = false

    /**
     * The base behaviour runs first, then the cached flag and both effects are updated. Hiding the
     * controls therefore also removes the dim and the captions shift.
     */
    override fun setShowing(showing: Boolean) {
        super.setShowing(showing)
        this.showing = showing
        updateControlsDimVisibility()
        updateCaptionsShift()
    }

    /**
     * Any mode other than CONTENT clears the flag. Shown controls in a non-content mode leave the
     * dim GONE and the captions unshifted.
     */
    override fun setPlaybackControlsMode(controlsMode: ControlsMode) {
        super.setPlaybackControlsMode(controlsMode)
        contentControlsActive = controlsMode == ControlsMode.CONTENT
        updateControlsDimVisibility()
        updateCaptionsShift()
    }

    private fun updateControlsDimVisibility() {
        controlsDim.setVisible(showing && contentControlsActive)
    }

    /**
     * With no strategy supplied (the default), this does nothing.
     */
    private fun updateCaptionsShift() {
        val captionsShift = showing && contentControlsActive
        captionsPresenterStrategy?.updateCaptionsShift(captionsShift)
    }
}

/**
 * GONE, not INVISIBLE, so a hidden view also takes no layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
