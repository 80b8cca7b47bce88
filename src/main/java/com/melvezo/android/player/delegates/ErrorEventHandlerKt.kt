/*
 * Builds a PlayerException from a UVPError by passing its numeric errorCode and errorClass through
 * caller-supplied mapping functions, with no extra properties.
 */
@file:JvmName("ErrorEventHandlerKt")

package com.melvezo.android.player.delegates

import com.galsavio.android.uvp.player.dao.UVPError
import com.quadafen.util.ErrorCode
import com.quadafen.util.PlayerException
import com.quadafen.util.PropertyProvider

internal fun UVPError.asPlayerError(level: (Int) -> PlayerException.Level, code: (Int) -> ErrorCode): PlayerException =
    PlayerException.make(code(this.errorCode), exception, PropertyProvider.EMPTY).setLevel(level(this.errorClass))
