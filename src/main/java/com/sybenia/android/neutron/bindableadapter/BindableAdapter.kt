/*
 * Declares an adapter backed by items, along with its view-type helper; the helper answers a chain
 * of lookups from position to view type, then to layout id, then to binding id.
 */
package com.sybenia.android.neutron.bindableadapter

/**
 * An adapter that shows [BindableAdapterItem]s; [ViewHolder] is the type of its view holders.
 */
interface BindableAdapter<Item : BindableAdapterItem, ViewHolder> {

    fun getItem(position: Int): Item

    fun getItemCount(): Int

    /**
     * Decides the view type of each position, the layout of each view type and the BR variable of
     * each layout.
     */
    interface ViewTypeHandler<Item : BindableAdapterItem> {
        /** Called once by the adapter that uses this handler. */
        fun initBindableAdapter(bindableAdapter: BindableAdapter<Item, *>)

        fun getItemViewType(position: Int): Int

        fun getLayoutId(viewType: Int): Int

        /**
         * Binding ids are keyed by layout, so view types that share a layout also share a binding
         * id.
         */
        fun getBindingId(layoutId: Int): Int
    }
}
