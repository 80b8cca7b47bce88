/*
 * Both hooks default to doing nothing, so an item overrides only the ones it needs.
 */
package com.sybenia.android.neutron.bindableadapter

/**
 * One item of a data-binding RecyclerView adapter: the layout it is shown with, the BR id of the
 * layout variable and the object bound to it.
 */
interface BindableAdapterItem {
    val layoutId: Int
    val bindingId: Int
    /**
     * This is nullable, so an item may bind null to its variable.
     */
    val bindableItem: Any?

    /** Called when the item has been bound to a view holder at [adapterPosition]. */
    fun onBound(adapterPosition: Int) = Unit

    /** Called when the view holder that showed the item at [adapterPosition] is recycled. */
    fun onUnBound(adapterPosition: Int) = Unit
}
