/*
 * Wraps a network error model in an exception whose message is the model's text form.
 */
package com.quadafen.playplex.player.commons.authbridge

import com.ralleria.android.auth.api.base.model.NetworkErrorModel
import javax.inject.Inject

class MediaTokenErrorMapperImpl @Inject constructor() : MediaTokenErrorMapper {

    override fun mapToMediaTokenException(errorModel: NetworkErrorModel): Exception =
        MediaTokenException(
            errorModel = errorModel
        )

    private class MediaTokenException(
        private val errorModel: NetworkErrorModel
    ) : Exception(errorModel.toString()) {
        // Only server responses give a localized message, their provider message; other errors
        // give null.
        override fun getLocalizedMessage(): String? {
            return (errorModel as? NetworkErrorModel.ServerResponse)?.providerMessage
        }
    }
}
