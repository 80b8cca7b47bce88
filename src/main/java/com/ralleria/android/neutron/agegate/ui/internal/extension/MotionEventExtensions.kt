/*
 * Checks whether a touch falls inside a view's on-screen bounds by comparing raw screen
 * coordinates with the view's screen position and size.
 */
package com.ralleria.android.neutron.agegate.ui.internal.extension

import android.view.MotionEvent
import android.view.View

fun MotionEvent.isInView(view: View): Boolean {
    val location = IntArray(2)
    view.getLocationOnScreen(location)
    return isXInView(location[0], view.width) && isYInView(location[1], view.height)
}

private fun MotionEvent.isXInView(startX: Int, width: Int): Boolean {
    // Edges are inclusive: at x 100 with width 50, rawX from 100 through 150 matches.
    return rawX >= startX && rawX <= startX + width
}

private fun MotionEvent.isYInView(startY: Int, height: Int): Boolean {
    return rawY >= startY && rawY <= startY + height
}
