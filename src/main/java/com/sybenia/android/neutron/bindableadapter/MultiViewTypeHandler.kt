/*
 * Maps each layout to its own view type and, for each layout, remembers the binding variable to
 * set, learning it as view types are asked for.
 */
package com.sybenia.android.neutron.bindableadapter

/**
 * Each layout is its own view type: an item's view type is its layout id, and the BR variable of a
 * layout is the one of the last item of that layout asked for.
 */
class MultiViewTypeHandler<Item : BindableAdapterItem> : BindableAdapter.ViewTypeHandler<Item> {

    private lateinit var bindableAdapter: BindableAdapter<Item, *>
    /**
     * Maps a layout id to a binding variable id; a later item of the same layout overwrites the
     * entry.
     */
    private val bindingIds = HashMap<Int, Int>()

    override fun initBindableAdapter(bindableAdapter: BindableAdapter<Item, *>) {
        this.bindableAdapter = bindableAdapter
    }

    /**
     * RecyclerView asks for a position's view type before it creates or binds its holder, so the
     * map is filled before getBindingId reads it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = bindableAdapter.getItem(position)
        bindingIds[item.layoutId] = item.bindingId
        return item.layoutId
    }

    /**
     * The view type is the layout id itself, so no lookup is needed.
     */
    override fun getLayoutId(viewType: Int): Int = viewType

    /** 0 (BR._all) for a layout no item has been asked for yet. */
    override fun getBindingId(layoutId: Int): Int = bindingIds[layoutId] ?: 0
}
