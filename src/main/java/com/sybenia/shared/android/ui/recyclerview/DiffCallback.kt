/*
 * Base DiffUtil callback that holds the old and new lists and reports their sizes, leaving the
 * item comparisons to subclasses.
 */
package com.sybenia.shared.android.ui.recyclerview

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback<Item>(
    val oldItems: List<Item>,
    val newItems: List<Item>
) : DiffUtil.Callback() {

    final override fun getOldListSize(): Int = oldItems.size

    final override fun getNewListSize(): Int = newItems.size
}
