/*
 * Resolves one content item by filling the cached configuration's property feed template with an
 * id and loading that URL from the repository as a single result.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSingleContentUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetSingleContentUseCaseImpl @Inject constructor(private val repository: Repository):
    GetSingleContentUseCase {
    private fun buildSingleContentFeedUrl(propertyFeedUrl: String, mgid: String?): String {
        return propertyFeedUrl.replace("{id}", mgid ?: "")
    }

    /**
     * An error from either the configuration lookup or the content load ends the returned Single.
     */
    override fun execute(mgid: String?): Single<CoreModel> {
        return repository.getCachedConfiguration().map{it.propertyFeedUrl}
            .flatMap{repository.getSingleContent(buildSingleContentFeedUrl(it, mgid))}
    }
}
