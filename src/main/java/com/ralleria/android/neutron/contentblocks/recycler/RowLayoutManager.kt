/*
 * A scroll-blocking linear layout manager that gives every child the same fixed width, taken from
 * itemWidth.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.commons.ui.kids.ScrollBlockingLayoutManager

class RowLayoutManager : ScrollBlockingLayoutManager {

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) : super(context, orientation, reverseLayout)

    constructor(
        context: Context,
        attributes: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributes, defStyleAttr, defStyleRes)

    /**
     * Width in pixels given to each child's layout params. The default of zero gives zero-width
     * children until a caller sets it.
     */
    var itemWidth: Int = 0

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Params whose width differs from itemWidth fail this check, so the ViewGroup replaces
        // them through generateLayoutParams, which sets the width again.
        return super.checkLayoutParams(lp) && lp?.width == itemWidth
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return super.generateDefaultLayoutParams()
                .setProperItemSize()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.generateLayoutParams(lp)
                .setProperItemSize()
    }

    private fun RecyclerView.LayoutParams.setProperItemSize(): RecyclerView.LayoutParams {
        width = itemWidth
        return this
    }

}
