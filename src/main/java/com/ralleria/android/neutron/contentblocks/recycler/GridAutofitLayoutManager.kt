/*
 * Lays out content blocks in a grid where each span stands for one pixel of usable width, or of
 * height when scrolling horizontally, so span sizes can be given in pixels. When an adapter is
 * attached, it builds a ContentBlockItemSpanSizeLookup from that adapter, this manager and the
 * resources. Before each layout pass it resets the span count when the view size has changed and
 * clears that lookup's caches.
 */
package com.ralleria.android.neutron.contentblocks.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralleria.android.neutron.commons.ResourcesWrapper
import kotlin.math.max

private const val MIN_SPAN_COUNT = 1

class GridAutofitLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The size seen in the previous layout pass. It is compared with the current size so the span
     * count is only recalculated when the view was resized.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    private val resources = context.resources

    private var contentBlocksSpanSizeLookup: ContentBlockItemSpanSizeLookup? = null

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)

        newAdapter ?: return
        // Any other adapter type throws a ClassCastException, because the span lookup needs this
        // adapter class.
        val adapter = newAdapter as ContentBlocksRecyclerViewAdapter

        contentBlocksSpanSizeLookup = ContentBlockItemSpanSizeLookup(
            adapter = adapter,
            layoutManager = this,
            resources = ResourcesWrapper(resources)
        )

        spanSizeLookup = contentBlocksSpanSizeLookup
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ) {
        val width = width
        val height = height

        // A view that has not been measured yet reports zero size, so its span count is left
        // alone.
        if (width > 0 && height > 0 && isLastDimensionDifferent()) {
            val totalSpace = if (orientation == VERTICAL) {
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }

            if (this.spanCount != totalSpace) {
                // Example: width 1080 with 16 px of padding on each side gives 1048 spans. The
                // lower bound of one covers padding that takes up the whole width. Cached span
                // sizes were computed for the old count, so they are cleared here.
                setSpanCount(max(MIN_SPAN_COUNT, totalSpace))
                contentBlocksSpanSizeLookup?.invalidateCaches()
            }
        }

        // The size is stored on every pass, even when it was skipped above, so the next check
        // compares against the latest size.
        lastWidth = width
        lastHeight = height

        super.onLayoutChildren(recycler, state)
    }

    private fun isLastDimensionDifferent(): Boolean = lastWidth != width || lastHeight != height
}
