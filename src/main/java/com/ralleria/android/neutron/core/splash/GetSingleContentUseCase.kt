/*
 * Turns a content MGID into a single-item content request. The MGID is put in place of the {id}
 * placeholder in the configured property feed URL template, and the repository fetches from that
 * URL. A blank MGID, or a null result from the repository, becomes a failed Single carrying
 * MgidMissingException instead of a thrown exception.
 */
package com.ralleria.android.neutron.core.splash

import com.ralleria.android.neutron.modulesapi.exceptions.MgidMissingException
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetSingleContentUseCase @Inject constructor(
    private val repository: StaticEndpointRepository,
    private val appConfiguration: AppConfiguration
) {

    fun execute(contentMgid: String): Single<CoreModel> {
        return if (contentMgid.isNotBlank()) {
            val propertyFeedUrl = buildPropertyFeedUrl(contentMgid)
            repository.getSingleContent(propertyFeedUrl) ?: Single.error(
                MgidMissingException(
                    "Fetching Deeplink"
                )
            )
        } else {
            Single.error(MgidMissingException("Fetching Deeplink"))
        }
    }

    private fun buildPropertyFeedUrl(contentMgid: String): String {
        // String.replace swaps every "{id}": a template of ".../feeds/{id}" with MGID "abc" gives
        // ".../feeds/abc", and a template without the placeholder comes back unchanged.
        return appConfiguration.propertyFeedUrl.replace("{id}", contentMgid)
    }
}
