/*
 * Item click and focus listener whose empty defaults let implementers override just one method.
 */
package com.sybenia.playplex.tv.modulesapi.databindingrecycler

@Suppress("EmptyFunctionBlock")
interface ItemEventListener {
    fun onItemClick(position: Int, item: ItemViewModel) {}
    fun onItemFocusChange(position: Int, item: ItemViewModel, hasFocus: Boolean) {}
}
