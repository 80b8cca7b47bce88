/*
 * A grid row's view model: it holds row index, focus and data source state, streams its item count
 * and loading state, and supports refresh, focus requests and disposal.
 */
package com.quadafen.playplex.tv.modulesapi.contentgrid

import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemEventListener
import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemViewModel
import io.reactivex.Observable

interface ContentGridViewModel : ItemViewModel, ItemEventListener {
    val rowIndex: Int
    var focused: Boolean
    var dataSource: String
    val size: Observable<Int>
    val loading: Observable<Boolean>

    /**
     * Declared var, so callers may replace the listener and header after construction.
     */
    var itemEventListener: GridItemEventListener
    var header: ContentGridHeader

    fun refresh()
    fun dispose()
    fun requestFocus()
}
