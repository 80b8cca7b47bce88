/*
 * Turns each emitted live TV list into a list of streams, copying title, description, schedule
 * URL, video id, images, auth flag and supported providers from each item.
 */
package com.quadafen.playplex.domain.usecases.livetv

import com.quadafen.playplex.domain.model.LiveTVItem
import com.quadafen.playplex.tv.modulesapi.domainusecases.FetchLiveTvListUseCase
import io.reactivex.Observable
import javax.inject.Inject

class LoadStreamsUseCase @Inject constructor(
    private val fetchLiveTvListUseCase: FetchLiveTvListUseCase
) {
    /**
     * Each list from the source yields one stream list; the inner conversion runs synchronously,
     * so output order follows input order.
     */
    fun execute(): Observable<List<Stream>> = fetchLiveTvListUseCase.execute()
        .flatMap{ list ->
            transformLiveTVItems(list)
        }

    private fun transformLiveTVItems(liveTVItemList: List<LiveTVItem>): Observable<List<Stream>> =
        Observable
            .fromIterable(liveTVItemList)
            .map { liveTVItem -> liveTVItem.toStream() }
            .toList()
            .toObservable()

    // authRestricted keeps its default value
    private fun LiveTVItem.toStream() = Stream(
        streamTitle,
        streamDescription,
        EpgMetadata(scheduleUrl ?: ""),
        videoMGID,
        images,
        authRequired = isStreamAuthRequired,
        supportedMVPDs = parameters.supportedMVPDsList
     )
}
