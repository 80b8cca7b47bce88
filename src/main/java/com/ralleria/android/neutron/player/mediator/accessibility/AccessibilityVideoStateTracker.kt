/*
 * Keeps a view's accessibility description in step with video state through a string resource id
 * chosen by the provider.
 */
package com.ralleria.android.neutron.player.mediator.accessibility

import android.view.View
import com.sybenia.shared.core.doNothing
import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener

class AccessibilityVideoStateTracker(
    private val control: View,
    private val provider: PlayerResourceIdProvider
) : VideoStateListener {
    override fun onStateChanged(state: VideoState) {
        control.contentDescription = control.resources.getString(provider.provideResourceId(state))
    }

    /**
     * Progress events leave the description unchanged; only state changes rewrite it.
     */
    override fun onProgress() {
        doNothing
    }
}
