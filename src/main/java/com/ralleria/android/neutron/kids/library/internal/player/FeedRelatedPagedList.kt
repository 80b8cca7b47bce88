/*
 * Adapts a PagedList of related items to the RelatedPagedList interface, forwarding the list
 * streams, size and element access unchanged.
 */
package com.ralleria.android.neutron.kids.library.internal.player

import com.sybenia.playplex.paging.PagedList
import com.ralleria.android.neutron.modulesapi.related.video.RelatedAdapterItem
import com.ralleria.android.neutron.modulesapi.related.video.RelatedPagedList
import io.reactivex.Completable
import io.reactivex.Observable

class FeedRelatedPagedList(private val pagedList: PagedList<RelatedAdapterItem>) : RelatedPagedList {
    override val observableList: Observable<List<RelatedAdapterItem>>
        get() = pagedList.observableListNonNull

    override val observableChangePayload: Observable<PagedList.ChangePayload<RelatedAdapterItem>>
        get() = pagedList.observableChangePayload

    override val size: Int
        get() = pagedList.size

    override fun init(): Completable {
        // Loads one page; ignoreElement drops the loaded value, so callers only see completion or
        // the load's error.
        return pagedList.loadPage().ignoreElement()
    }

    override fun accessElement(index: Int) {
        // Forwarded as is, with no index range check here.
        pagedList.accessElement(index)
    }
}
