/*
 * Treats two adapter items as having the same contents exactly when they are equal, ignoring their
 * positions.
 */
package com.sybenia.android.neutron.bindableadapter

internal object DefaultAreContentsSame : Function4<BindableAdapterItem, BindableAdapterItem, Int, Int, Boolean> {
    override fun invoke(oldItem: BindableAdapterItem, newItem: BindableAdapterItem, oldItemPosition: Int, newItemPosition: Int): Boolean = oldItem == newItem
}
