/*
 * Contract for loading the live TV items, emitted as an RxJava Observable of lists.
 */
package com.quadafen.playplex.tv.modulesapi.domainusecases

import com.quadafen.playplex.domain.model.LiveTVItem
import io.reactivex.Observable

interface FetchLiveTvListUseCase {
    fun execute(): Observable<List<LiveTVItem>>
}
