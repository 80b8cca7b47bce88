/*
 * Supplies NeutronMediaControlsPresenter instances to the library controls binding through its
 * presenter factory interface. Each call builds a new presenter from the given arguments. The
 * accessibility flag comes from the injected AccessibilityProvider, not from the caller.
 */
package com.ralleria.android.neutron.player.ui

import android.content.res.Resources
import android.view.View

import com.sybenia.shared.android.util.accessibility.AccessibilityProvider
import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.controls.MediaControlsPlayerBinding
import com.quadafen.concurrent.Scheduler

import javax.inject.Inject

class NeutronMediaControlsPresenterFactory @Inject constructor(
    private val accessibilityProvider: AccessibilityProvider
) : MediaControlsPlayerBinding.MediaControlsPresenterFactory {
    override fun newPresenter(
        view: View?,
        resources: Resources?,
        delegator: MediaControlsPlayerBinding.Delegate,
        videoPlayer: VMNVideoPlayer,
        playerBinding: MediaControlsPlayerBinding?,
        scheduler: Scheduler?,
        hideTimeoutSeconds: Float,
        showTracks: Boolean,
        showThumbnails: Boolean,
        accessibilityEnabled: Boolean
    ): NeutronMediaControlsPresenter {
        // A null view or playerBinding throws NullPointerException here. The accessibilityEnabled
        // argument is replaced by the provider's screen reader state. No captions strategy is
        // passed, so captions shifting is off.
        return NeutronMediaControlsPresenter(
            view!!,
            resources,
            delegator,
            videoPlayer,
            playerBinding!!,
            scheduler,
            hideTimeoutSeconds,
            showTracks,
            showThumbnails,
            accessibilityProvider.isScreenReaderEnabled
        )
    }
}
