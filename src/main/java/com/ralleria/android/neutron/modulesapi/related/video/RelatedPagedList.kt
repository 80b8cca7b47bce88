/*
 * Paged source of related items: init returns a Completable for setup, accessElement takes an
 * index, and changes arrive as payloads or whole lists.
 */
package com.ralleria.android.neutron.modulesapi.related.video

import com.sybenia.playplex.paging.PagedList

import io.reactivex.Completable
import io.reactivex.Observable

interface RelatedPagedList {
    val observableChangePayload: Observable<PagedList.ChangePayload<RelatedAdapterItem>>
    val observableList: Observable<List<RelatedAdapterItem>>

    fun accessElement(index: Int)

    fun init(): Completable

    val size: Int
}
