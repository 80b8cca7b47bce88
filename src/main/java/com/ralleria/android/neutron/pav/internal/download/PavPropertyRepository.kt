/*
 * Fetches the video game for a url key from the configured property endpoint and maps the response
 * to the domain VideoGame. The endpoint template's placeholders are filled from the configuration
 * and from the caller's key.
 */
package com.ralleria.android.neutron.pav.internal.download

import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGameMapper
import com.ralleria.android.neutron.pav.internal.download.endpoint.VideoGamePropertyRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Single
import javax.inject.Inject

class PavPropertyRepository @Inject constructor(
    configuration: AppConfiguration,
    private val api: VideoGamePropertyRepository,
    private val videoGameMapper: VideoGameMapper
) {

    /**
     * Built once per instance. requireNotNull throws at construction if the template is missing.
     * {entityType} is filled with EntityType.PAV here, which leaves {urlKey} to be filled on each
     * call.
     */
    private val endpoint = requireNotNull(configuration.endpointUrls.propertyByUrlKey).replace(ENTITY_TYPE_KEY, EntityType.PAV.toString())

    /**
     * String.replace swaps every {urlKey} occurrence, so for key abc a template ending in {urlKey}
     * becomes one ending in abc.
     */
    fun getVideoGame(urlKey: String): Single<VideoGame> =
        api.getVideoGame(endpoint.replace(URL_KEY, urlKey))
            .map(videoGameMapper::mapSingle)

    companion object {
        private const val URL_KEY = "{urlKey}"
        private const val ENTITY_TYPE_KEY = "{entityType}"
    }
}
