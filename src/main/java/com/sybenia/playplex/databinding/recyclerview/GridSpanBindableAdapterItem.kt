package com.sybenia.playplex.databinding.recyclerview

import com.sybenia.android.neutron.bindableadapter.BindableAdapterItem

/** An item of a grid: [spanSizeId] is the integer resource giving the number of columns it spans. */
interface GridSpanBindableAdapterItem : BindableAdapterItem {
    val spanSizeId: Int
}
