/*
 * Exposes content block adapter items as a non-null list stream, started by fetch, which returns a
 * Disposable for cancelling.
 */
package com.ralleria.android.neutron.contentblocks

import com.ralleria.android.neutron.contentblocks.recycler.ContentBlockAdapterItem

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface ContentBlocksPagedList {
    fun fetch(): Disposable

    val observableListNonNull: Observable<List<ContentBlockAdapterItem>>

    fun accessElement(index: Int)
}
