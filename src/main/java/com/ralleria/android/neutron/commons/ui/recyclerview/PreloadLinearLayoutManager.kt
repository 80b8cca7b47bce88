/*
 * A linear layout manager that lays out one extra window length of items ahead, as the grid
 * variant does.
 */
package com.ralleria.android.neutron.commons.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreloadLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

     /**
      * Initialised after the super constructor, so orientation already reflects any value read
      * from attrs.
      */
     private val extraLayoutSpace = calculateExtraLayoutSpace(context, orientation)

     override fun getExtraLayoutSpace(state: RecyclerView.State): Int = extraLayoutSpace
}
