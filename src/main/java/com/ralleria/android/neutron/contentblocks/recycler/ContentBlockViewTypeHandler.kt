/*
 * Gives the bindable adapter view types, layout ids and binding ids for content block items.
 * getItemViewType records each item's block layout by view type and its binding id by layout id.
 * getLayoutId and getContentBlockLayout read that cache and throw IllegalArgumentException for a
 * view type not yet seen. initBindableAdapter must run before getItemViewType, or the lateinit
 * access throws.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import com.sybenia.android.neutron.bindableadapter.BindableAdapter

class ContentBlockViewTypeHandler(
    private val cachedBindingIds: MutableMap<Int, Int> = mutableMapOf(),
    private val cachedLayouts: MutableMap<Int, ContentBlockLayout> = mutableMapOf()
) : BindableAdapter.ViewTypeHandler<ContentBlockAdapterItem> {

    private lateinit var bindableAdapter: BindableAdapter<ContentBlockAdapterItem, *>

    override fun initBindableAdapter(bindableAdapter: BindableAdapter<ContentBlockAdapterItem, *>) {
        this.bindableAdapter = bindableAdapter
    }

    override fun getItemViewType(position: Int): Int {
        val item = bindableAdapter.getItem(position)
        val itemViewType = item.viewTypeId

        val layout = item.layout
        // A later item with the same view type replaces the stored layout, so one view type should
        // always carry one layout.
        cachedLayouts[itemViewType] = layout
        cachedBindingIds[layout.layoutResId] = item.bindingId
        return itemViewType
    }

    override fun getLayoutId(viewType: Int): Int {
        return getCachedLayout(viewType).layoutResId
    }

    override fun getBindingId(layoutId: Int): Int {
        // An unseen layout id yields 0 instead of throwing.
        return cachedBindingIds[layoutId] ?: 0
    }

    fun getContentBlockLayout(viewType: Int): ContentBlockLayout {
        return getCachedLayout(viewType)
    }

    private fun getCachedLayout(viewType: Int) = cachedLayouts[viewType]
        ?: throw IllegalArgumentException("View type $viewType hasn't been cached! Currently cached layout ids: '${cachedLayouts.keys}'")
}
