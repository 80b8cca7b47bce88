/*
 * Exposes a nullable UnityPlayerEvent extension property on Intent; reading yields null when the
 * extra is missing or holds another Parcelable type.
 */
@file:JvmName("UnityPlayerEventKt")

package com.ralleria.android.neutron.pav.internal.ipc.event

import android.content.Intent
import android.os.Parcelable

internal const val EXTRA_UNITY_PLAYER_EVENT = "EXTRA_UNITY_PLAYER_EVENT"

internal var Intent.unityPlayerEvent: UnityPlayerEvent?
    get() = getParcelableExtra<Parcelable>(EXTRA_UNITY_PLAYER_EVENT) as? UnityPlayerEvent
    set(value) {
        putExtra(EXTRA_UNITY_PLAYER_EVENT, value)
    }
