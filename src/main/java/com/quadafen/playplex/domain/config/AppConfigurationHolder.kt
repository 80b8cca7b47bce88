/*
 * Holds one mutable app configuration, starting as NONE, and derives the image configuration from
 * whichever configuration is currently set.
 */
package com.quadafen.playplex.domain.config

import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ImageConfiguration

class AppConfigurationHolder : AppConfigurationProvider, AppConfigurationUpdater {

    override var appConfiguration: AppConfiguration = AppConfiguration.NONE

    override val imageConfiguration: ImageConfiguration
        get() = appConfiguration.imageConfiguration
}
