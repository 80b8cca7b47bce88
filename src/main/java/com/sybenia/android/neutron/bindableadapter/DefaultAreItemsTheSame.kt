/*
 * Decides whether an old and a new list entry are the same item when a list is diffed, using a
 * contents check that is passed in.
 */
package com.sybenia.android.neutron.bindableadapter

/**
 * Two items are the same item when they use the same layout and either bind the same object or
 * have the same contents by [areContentsTheSame].
 */
class DefaultAreItemsTheSame<Item : BindableAdapterItem>(
    private val areContentsTheSame: (Item, Item, Int, Int) -> Boolean
) : (Item, Item, Int, Int) -> Boolean {

    /**
     * Different layouts never match. The same bound object by reference matches at once, so the
     * contents check runs only for distinct objects that share a layout.
     */
    override fun invoke(oldItem: Item, newItem: Item, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem.layoutId == newItem.layoutId &&
            (oldItem.bindableItem === newItem.bindableItem ||
                areContentsTheSame(oldItem, newItem, oldItemPosition, newItemPosition))
}
