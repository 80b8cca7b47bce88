/*
 * A null list gives an empty result. Otherwise the selector's nulls drop out and the factory maps
 * each remaining screen, keeping the feed order.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigScreenAPI
import com.quadafen.playplex.domain.model.ScreenPreamble

/**
 * Maps the configuration's "screens" list. Entries without a screen are skipped; missing fields
 * of a screen become "".
 */
object ScreenPreambleMapper {

    fun map(screens: List<AppConfigScreenAPI>?): List<ScreenPreamble> =
        screens.orEmpty()
            .mapNotNull(ScreenPreambleMapperScreenSelector)
            .map(ScreenPreambleMapperPreambleFactory)
}
