/*
 * A LinearLayoutManager whose horizontal scrolling can be switched off and which can jump back to
 * the first item when items are added or moved, with two data-binding adapters that set both flags
 * from layout attributes. Each adapter reaches the manager through a helper that throws unless the
 * RecyclerView already holds this manager, so the layout manager must be assigned before the
 * binding attributes are applied.
 */
package com.ralleria.android.neutron.commons.ui.kids

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class ScrollBlockingLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
            context,
            orientation,
            reverseLayout
    )

    constructor(
            context: Context,
            attributes: AttributeSet,
            defStyleAttr: Int,
            defStyleRes: Int
    ) : super(context, attributes, defStyleAttr, defStyleRes)

    /**
     * When true, every add or move notification scrolls to position 0, wherever the change
     * happened.
     */
    var scrollToStartOnItemAddedOrMoved: Boolean = false

    var scrollEnabled: Boolean = true

    /**
     * Only horizontal scrolling is gated here; vertical scrolling still goes through the inherited
     * behaviour.
     */
    override fun scrollHorizontallyBy(
            dx: Int,
            recycler: RecyclerView.Recycler,
            state: RecyclerView.State
    ): Int =
            if (scrollEnabled) {
                super.scrollHorizontallyBy(dx, recycler, state)
            } else {
                // Reporting 0 tells RecyclerView that none of dx was consumed, so the content
                // stays put.
                0
            }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        if (scrollToStartOnItemAddedOrMoved) {
            // Runs after super so the inserted items are already known to the layout before the
            // jump.
            scrollToPosition(0)
        }
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
        if (scrollToStartOnItemAddedOrMoved) {
            scrollToPosition(0)
        }
    }
}

@BindingAdapter("scrollEnabled")
fun RecyclerView.setScrollEnabled(enabled: Boolean) {
    ifHasScrollBlockingLayoutManager {
        it.scrollEnabled = enabled
    }
}

@BindingAdapter("scrollToStartOnItemAddedOrMoved")
fun RecyclerView.scrollToStartOnItemAdded(enabled: Boolean) {
    ifHasScrollBlockingLayoutManager {
        it.scrollToStartOnItemAddedOrMoved = enabled
    }
}

/**
 * A null layoutManager also fails the safe cast and reaches the throw.
 */
private fun RecyclerView.ifHasScrollBlockingLayoutManager(action: (ScrollBlockingLayoutManager) -> Unit) {
    (layoutManager as? ScrollBlockingLayoutManager)?.let(action)
            ?: throw IllegalStateException("This attribute is only for ScrollBlockingLayoutManager")
}
