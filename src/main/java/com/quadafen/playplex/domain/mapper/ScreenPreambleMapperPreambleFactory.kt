/*
 * Holds a lambda that turns one app-config screen entry into a ScreenPreamble, with a missing
 * name, url or type becoming an empty string.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigScreenDataAPI
import com.quadafen.playplex.domain.model.ScreenPreamble

internal val ScreenPreambleMapperPreambleFactory = { screen: AppConfigScreenDataAPI ->
    val name = screen.name ?: ""
    val url = screen.url ?: ""
    val type = screen.type ?: ""

    ScreenPreamble(url, name, type)
}
