/*
 * Maps the app's player actions and auth state into the values that EdenWrapper passes to the Eden
 * SDK.
 */
package com.ralleria.android.neutron.eden.internal

import com.ralleria.android.eden.api.model.PlayerAction
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfo
import com.ralleria.android.neutron.modulesapi.eden.PlayerUserAction

internal fun PlayerUserAction.toEdenValue(): PlayerAction {
    // Maps one-to-one by name. Because this when is an exhaustive expression, a new
    // PlayerUserAction entry will not compile until it is mapped here.
    return when (this) {
        PlayerUserAction.START -> PlayerAction.START
        PlayerUserAction.PAUSE -> PlayerAction.PAUSE
        PlayerUserAction.RESUME -> PlayerAction.RESUME
        PlayerUserAction.STOP -> PlayerAction.STOP
        PlayerUserAction.SEEK -> PlayerAction.SEEK
        PlayerUserAction.COMPLETE -> PlayerAction.COMPLETE
        PlayerUserAction.CLOSE -> PlayerAction.CLOSE
        PlayerUserAction.SUBTITLES_ON -> PlayerAction.SUBTITLES_ON
        PlayerUserAction.SUBTITLES_OFF -> PlayerAction.SUBTITLES_OFF
        PlayerUserAction.HEARTBEAT -> PlayerAction.HEARTBEAT
    }
}

internal fun AuthCheckInfo.getAccessMethods(): List<String> {
    // An authorized user yields a one-element list with the content access method id. An
    // unauthorized user yields an empty list.
    return when (this) {
        is AuthCheckInfo.Authorized -> listOf(contentAccessMethod.id)
        is AuthCheckInfo.Unauthorized -> listOf()
    }
}
