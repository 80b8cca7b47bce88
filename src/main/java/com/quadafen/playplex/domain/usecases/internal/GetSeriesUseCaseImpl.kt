/*
 * Fills the cached configuration's property feed template with a series id and streams the show
 * loaded from that URL; the configuration must resolve before the show request starts.
 */
package com.quadafen.playplex.domain.usecases.internal

import com.quadafen.playplex.domain.Repository
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeriesUseCase
import io.reactivex.Observable
import javax.inject.Inject

class GetSeriesUseCaseImpl @Inject constructor(
        private val repository: Repository
        ):GetSeriesUseCase{

    override fun execute(mgid: String?): Observable<SeriesItem> {
        return repository.getCachedConfiguration()
                .map{it.propertyFeedUrl}
                .flatMapObservable{ repository.getShow(buildSeriesPropertyFeedUrl(it,mgid))}
    }

    /**
     * Replaces every "{id}" placeholder; a null id leaves the segment empty, so "/feed/{id}"
     * becomes "/feed/".
     */
    private fun buildSeriesPropertyFeedUrl(propertyFeedUrl: String, seriesId: String?): String {
        return propertyFeedUrl.replace("{id}", seriesId ?: "")
    }

    }
