/*
 * Read-only view of the current app configuration and its image configuration, implemented by
 * AppConfigurationHolder.
 */
package com.quadafen.playplex.domain.config

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ImageConfiguration

interface AppConfigurationProvider {

    val appConfiguration: AppConfiguration

    val imageConfiguration: ImageConfiguration
}
