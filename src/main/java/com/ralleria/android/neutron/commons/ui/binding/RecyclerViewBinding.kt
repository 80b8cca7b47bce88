/*
 * Data binding adapters that set up a RecyclerView from layout attributes: nested scrolling and
 * fixed-size flags, margin and spacing decorations, snapping, the item animator, a shared view
 * pool, a scroll-distance listener and a grid span count. Margins come either as raw pixel floats
 * or as fractions passed through fractionOfScreenWidth. Decorations are appended with
 * addItemDecoration, so each binding with values adds one more. The scroll listener is instead
 * swapped through a tag on the view, so only one stays registered.
 */
package com.ralleria.android.neutron.commons.ui.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sybenia.shared.android.databinding.BindingAction
import com.sybenia.shared.android.databinding.ListenerUtil
import com.sybenia.shared.android.ktx.fractionOfScreenWidth
import com.sybenia.shared.android.ui.recyclerview.GridSpacingItemDecoration
import com.ralleria.android.neutron.commons.R
import com.ralleria.android.neutron.commons.RecyclerViewSnap
import com.ralleria.android.neutron.commons.ui.GridMarginItemDecoration
import com.ralleria.android.neutron.commons.ui.LinearMarginItemDecoration
import com.ralleria.android.neutron.commons.ui.TriggeringScrollListener
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

@BindingAdapter("nestedScrollingEnabled")
fun RecyclerView._nestedScrollingEnabled(nestedScrollingEnabled: Boolean?) {
    // A null binding leaves the RecyclerView's current flag unchanged.
    nestedScrollingEnabled?.let { isNestedScrollingEnabled = it }
}

@BindingAdapter("fixedSize")
fun RecyclerView._fixedSize(fixedSize: Boolean?) {
    fixedSize?.let { setHasFixedSize(it) }
}

@BindingAdapter("itemMarginDecoration")
fun RecyclerView._itemMarginDecoration(margin: Float?) {
    if (margin != null) {
        // The float is used as pixels and rounded, so 7.6 becomes 8 on both axes.
        val pixelsMargin = margin.roundToInt()
        val marginDecoration =
            LinearMarginItemDecoration.createSymmetricMargin(pixelsMargin, pixelsMargin)
        addItemDecoration(marginDecoration)
    }
}

@BindingAdapter("gridDecorator")
fun RecyclerView._gridDecorator(margin: Float?) {
    margin?.let {
        val pixelsMargin = this.resources.fractionOfScreenWidth(it)
        addItemDecoration(GridSpacingItemDecoration(pixelsMargin))
    }
}

@BindingAdapter(
    value = ["itemsHorizontalGapScreenFraction", "itemsHorizontalSideMarginScreenFraction"],
    requireAll = false
)
fun RecyclerView._itemsHorizontalGapAndMargins(gapBetween: Float?, sideMargin: Float?) {
    // Half the gap goes on each side of an item, so two neighbours together give the full gap: a
    // gap of 40 px becomes 20 px per side.
    val marginLeftRight: Int = gapBetween?.let { this.resources.fractionOfScreenWidth(it) / 2 } ?: 0
    val marginTopBottom: Int = sideMargin?.let { this.resources.fractionOfScreenWidth(it) } ?: 0
    val itemDecoration =
        LinearMarginItemDecoration.createSymmetricMargin(marginLeftRight, marginTopBottom)
    addItemDecoration(itemDecoration)

    // The snap offset is the side margin minus the half gap; with 30 and 20 items snap 10 px in.
    // Unlike the vertical adapter, this runs even when both attributes are null, adding a
    // zero-margin decoration and a snap helper.
    RecyclerViewSnap(snapLeftOffset = marginTopBottom - marginLeftRight)
        .attachToRecyclerView(this)
}

@BindingAdapter(
    value = ["itemsVerticalGapScreenFraction", "itemsTopSideMarginScreenFraction", "itemsBottomSideMarginScreenFraction"],
    requireAll = false
)
fun RecyclerView._itemsVerticalGapAndMargins(
    gapBetween: Float?,
    topSideMargin: Float?,
    bottomSideMargin: Float?
) {
    // With no attribute set, no decoration is added at all.
    if (gapBetween == null && topSideMargin == null && bottomSideMargin == null) return
    val marginLeftRight: Int = gapBetween?.let { this.resources.fractionOfScreenWidth(it) / 2 } ?: 0
    val marginTop: Int = topSideMargin?.let { this.resources.fractionOfScreenWidth(it) } ?: 0
    val marginBottom: Int = bottomSideMargin?.let { this.resources.fractionOfScreenWidth(it) } ?: 0

    val itemDecoration = LinearMarginItemDecoration.createMargin(
        marginLeftRight,
        marginTop,
        marginBottom,
        1
    )
    addItemDecoration(itemDecoration)
}

@BindingAdapter(
    value = ["gridInnerMargin", "gridOuterTopMargin"],
    requireAll = false
)
fun RecyclerView._setGridItemDecoration(innerMargin: Float?, outerTopMargin: Float?) {
    // The grid decoration depends on innerMargin; outerTopMargin on its own is ignored, and
    // without it the outer margin is 0.
    innerMargin?.let {
        val marginInterItem = resources.fractionOfScreenWidth(it)
        val marginTopBottom = if (outerTopMargin != null) {
            resources.fractionOfScreenWidth(outerTopMargin)
        } else 0

        addItemDecoration(GridMarginItemDecoration(marginInterItem, marginTopBottom))
    }
}

@BindingAdapter("itemAnimator")
fun RecyclerView._setItemAnimator(itemAnimator: RecyclerView.ItemAnimator?) {
    // A null animator is passed through, which turns off RecyclerView item animations.
    this.itemAnimator = itemAnimator
}

@BindingAdapter("recycledViewPool")
fun RecyclerView._setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
    this.setRecycledViewPool(recycledViewPool)
}

@BindingAdapter("snap")
fun RecyclerView._bindSnapHelper(gravity: Int?) {
    // A null gravity attaches no snap helper.
    if (null != gravity) {
        RecyclerViewSnap(gravity).attachToRecyclerView(this)
    }
}

@BindingAdapter(value = ["scrollListener", "minScrollFraction"], requireAll = true)
fun RecyclerView._setScrollListener(scrollListener: BindingAction?, minScrollFraction: Float?) {
    // Any layout manager that is not a LinearLayoutManager (GridLayoutManager is one) makes the
    // adapter do nothing.
    val linearLayoutManager = layoutManager as? LinearLayoutManager
    if (scrollListener != null && minScrollFraction != null && linearLayoutManager != null) {
        val orientationType = linearLayoutManager.orientation
        val fraction = if (orientationType == LinearLayoutManager.HORIZONTAL) {
            this.resources.displayMetrics.widthPixels
        } else {
            this.resources.displayMetrics.heightPixels
        }
        // The threshold is a share of the screen side along the scroll axis: 1080 px width times
        // 0.25 gives 270 px.
        val minScrollStep = (fraction * minScrollFraction).roundToInt()
        val scrollListenerInY = TriggeringScrollListener(
            minScrollStep, scrollListener, orientationType
        )
        val scrollListenerWr = ListenerUtil.trackListener(
            this,
            R.id.scroll_listener,
            scrollListenerInY
        )
        // Getting back the same instance means nothing changed; otherwise any earlier listener
        // stored under the tag is removed before the new one is added.
        if (scrollListenerWr !== scrollListenerInY) {
            if (scrollListenerWr != null) {
                this.removeOnScrollListener(scrollListenerWr)
            }
            this.addOnScrollListener(scrollListenerInY)
        }
    }
}

/**
 * Both attributes are required. maxSpanCount must be at least 1, since coerceIn throws when its
 * maximum is below its minimum. With a maximum of 3, an item count of 2 gives 2 spans and a count
 * of 0 gives 1.
 */
@BindingAdapter(value = ["maxSpanCount", "itemCount"])
fun RecyclerView._setSpanCount(maxSpanCount: Int, itemCount: Int?) {
    // Span count follows the item count within 1..maxSpanCount, or maxSpanCount when the count is unknown
    (layoutManager as? GridLayoutManager)?.let { gridLayoutManager ->
        gridLayoutManager.spanCount = itemCount?.coerceIn(1, maxSpanCount) ?: maxSpanCount
    }
}
