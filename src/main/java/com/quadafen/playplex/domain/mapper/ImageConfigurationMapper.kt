/*
 * Copies the four image settings from the app configuration, using empty strings when the
 * configuration or a field is absent.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.model.ImageConfiguration

object ImageConfigurationMapper {

    fun map(apiItem: AppConfigurationAPI?): ImageConfiguration {

        return ImageConfiguration(
            imageEP = apiItem?.imageEP ?: "",
            imageMGID = apiItem?.imageMGID ?: "",
            imageServer = apiItem?.imageServer ?: "",
            imageStage = apiItem?.imageStage ?: ""
        )

    }

}
