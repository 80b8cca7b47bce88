/*
 * Exposes the BaseResourceConfiguration that player resource settings are read from.
 */
package com.melvezo.android.player.configuration

import com.galsavio.android.uvp.player.dao.BaseResourceConfiguration

interface UvpResourceConfiguration {
    val baseConfig: BaseResourceConfiguration
}
