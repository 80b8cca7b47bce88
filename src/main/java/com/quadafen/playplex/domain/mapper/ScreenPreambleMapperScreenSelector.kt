/*
 * Holds a lambda that pulls the screen entry out of an app-config screen wrapper.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigScreenAPI

internal val ScreenPreambleMapperScreenSelector = { it: AppConfigScreenAPI ->
    it.screen
}
