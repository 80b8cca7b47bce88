/*
 * Contract for turning a failed media-token network result into an exception.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.ralleria.android.auth.api.base.model.NetworkErrorModel

/**
 * Turns a failed media-token request into the exception handed to the player.
 */
interface MediaTokenErrorMapper {
    /**
     * Returns the exception instead of throwing it, so the caller decides how to deliver it.
     */
    fun mapToMediaTokenException(errorModel: NetworkErrorModel): Exception
}
