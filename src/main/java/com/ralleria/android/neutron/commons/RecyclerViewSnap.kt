/*
 * Extends GravitySnapHelper so snapped items can sit a fixed number of pixels off their usual
 * horizontal snap point, with flinging optionally ignored.
 */
package com.ralleria.android.neutron.commons

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.ralleria.android.neutron.commons.ui.isFirst
import com.ralleria.android.neutron.commons.ui.isLast

class RecyclerViewSnap @JvmOverloads constructor(
    gravity: Int = Gravity.START,
    val fling: Boolean = false,
    val snapLeftOffset: Int = 0,
    enableSnapLastItem: Boolean = false,
    snapListener: GravitySnapHelper.SnapListener? = null
) : GravitySnapHelper(gravity, enableSnapLastItem, snapListener) {

    @Suppress("ReturnCount")
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val distances = super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: return null
        val isLast = layoutManager.isLast(targetView)

        // The shift applies to every item except the first and last, which keep the parent's
        // distances so the list edges line up; for example, a distance of 40 with an offset of 16
        // becomes 24.
        if (layoutManager.isFirst(targetView) || isLast) {
            return distances
        }
        distances[0] -= snapLeftOffset
        return distances
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean = fling
}
