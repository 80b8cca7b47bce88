/*
 * Contract for opening playback of one item or a collection, and for resuming authentication after
 * a parent gate.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import android.content.Intent
import com.ralleria.android.neutron.modulesapi.auth.usecase.SuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.parentgate.AuthFlowData
import com.quadafen.playplex.main.model.CoreModel

interface VideoPlaybackNavigator {
    fun showItem(
        item: CoreModel,
        successfulSignIn: SuccessfulSignIn? = null,
        navId: String? = null,
        videoIntentCustomizer: Intent.() -> Unit = {}
    )

    fun resumeAuthenticationFlowFromParentGate(authFlowData: AuthFlowData)

    fun showCollection(items: List<CoreModel>, navId: String? = null)

    companion object {
        // Request codes for the auth and parent gate flows; they must stay distinct so their
        // results can be told apart.
        const val VIDEO_PLAYBACK_AUTH_REQUEST_CODE = 1322
        const val VIDEO_PLAYBACK_PARENTGATE_REQUEST_CODE = 1337
    }
}
