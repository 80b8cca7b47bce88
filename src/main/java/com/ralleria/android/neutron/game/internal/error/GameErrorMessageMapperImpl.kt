/*
 * Supplies the text shown for a game error by reading two fixed string resources from the injected
 * Resources; both methods return the same strings whatever error is passed in.
 */
package com.ralleria.android.neutron.game.internal.error

import android.content.res.Resources
import com.ralleria.android.neutron.game.R
import com.ralleria.android.neutron.game.integrationapi.GameErrorMessageMapper
import com.ralleria.android.neutron.game.integrationapi.Error as NMGError
import javax.inject.Inject

internal class GameErrorMessageMapperImpl @Inject constructor(
    val resources: Resources
) : GameErrorMessageMapper {

    override fun mapToErrorTitle(error: NMGError) :String {
        return resources.getString(R.string.game_error_title)
    }

    override fun mapToErrorDescription(error: NMGError): String {
        return resources.getString(R.string.game_error_message)
    }
}
