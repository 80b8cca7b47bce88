/*
 * A grid layout manager that reports one window length of extra layout space, so items that far
 * beyond the visible area are laid out in advance. Each constructor computes the value once from
 * the orientation it ends up with.
 */
package com.ralleria.android.neutron.commons.ui.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [GridLayoutManager] that lays out one screen size of extra space so items are preloaded.
 */
open class PreloadGridLayoutManager : GridLayoutManager {
     /**
      * Fixed at construction, so a later orientation change keeps the length taken for the old
      * orientation.
      */
     private val extraLayoutSpace: Int

     constructor(context: Context, spanCount: Int) : super(context, spanCount) {
          extraLayoutSpace = calculateExtraLayoutSpace(context, orientation)
     }

     constructor(
          context: Context,
          spanCount: Int,
          orientation: Int,
          reverseLayout: Boolean
     ) : super(context, spanCount, orientation, reverseLayout) {
          extraLayoutSpace = calculateExtraLayoutSpace(context, orientation)
     }

     constructor(
          context: Context,
          attrs: AttributeSet? = null,
          defStyleAttr: Int = 0,
          defStyleRes: Int = 0
     ) : super(context, attrs, defStyleAttr, defStyleRes) {
          extraLayoutSpace = calculateExtraLayoutSpace(context, orientation)
     }

     /**
      * The same value is returned on every layout pass, whatever the state.
      */
     override fun getExtraLayoutSpace(state: RecyclerView.State): Int = extraLayoutSpace
}
