/*
 * Gives every item one view type and takes the layout and binding variable from the last item
 * whose view type was asked for.
 */
package com.sybenia.android.neutron.bindableadapter

/**
 * Every item shares one view type, whose layout and BR variable are those of the items (all items
 * of such an adapter use the same layout).
 */
class SingleViewTypeHandler<Item : BindableAdapterItem> : BindableAdapter.ViewTypeHandler<Item> {

    private lateinit var bindableAdapter: BindableAdapter<Item, *>
    private var layoutId: Int? = null
    private var bindingId: Int = 0

    override fun initBindableAdapter(bindableAdapter: BindableAdapter<Item, *>) {
        this.bindableAdapter = bindableAdapter
    }

    override fun getItemViewType(position: Int): Int {
        val item = bindableAdapter.getItem(position)
        layoutId = item.layoutId
        bindingId = item.bindingId
        return VIEW_TYPE
    }

    /**
     * Throws until getItemViewType has run once, because the layout is only learned from an item.
     */
    override fun getLayoutId(viewType: Int): Int =
        layoutId ?: throw IllegalStateException("No item has been shown yet, so the layout is not known")

    override fun getBindingId(layoutId: Int): Int = bindingId

    companion object {
        /**
         * getLayoutId ignores the viewType it is given, because this constant is the only view
         * type ever returned.
         */
        const val VIEW_TYPE = 0
    }
}
