/*
 * Tab item model with a read-only position; each state update supplies both the active and the
 * focus values.
 */
package com.sybenia.playplex.tv.modulesapi.tab

import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemViewModel

interface TabViewModel : ItemViewModel {
    val position: Int
    fun updateState(isActive: Boolean, hasFocus: Boolean)
}
