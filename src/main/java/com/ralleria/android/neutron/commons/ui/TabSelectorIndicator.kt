/*
 * Tracks, animates and draws a bar under the selected tab of a tab layout. moveToTabView sets the
 * bar's edges at once. animateToTabView tweens the edges to another tab with an overshoot over 300
 * ms and requests a redraw each frame. draw paints the bar along the bottom of the layout view on
 * the canvas the host passes in.
 */
package com.ralleria.android.neutron.commons.ui

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.view.ViewCompat
import com.sybenia.shared.android.ktx.parentView

/**
 * Allows custom tab indicator animation.
 */
class TabSelectorIndicator(private val indicatorHeight: Int) {

    private val indicatorPaint: Paint = Paint()

    // Indicator property (position, color)
    private var indicatorLeft: Float = -1f
    /**
     * -1 means no position is known yet; draw and animateToTabView do nothing until moveToTabView
     * has run.
     */
    private var indicatorRight: Float = -1f

    // Indicator animation
    private var indicatorAnimator: ValueAnimator = ValueAnimator()
    private val indicatorInterpolator: OvershootInterpolator = OvershootInterpolator()

    /**
     * Change indicator color
     */
    fun changeColor(color: Int) {
        indicatorPaint.color = color
    }

    fun moveToTabView(tabView: View) {
        // Edges are in the layout's coordinates: the parent's offset plus the tab's offset inside
        // it. A parent at x 100 holding a tab at x 20 with width 60 gives 120 to 180.
        indicatorLeft = tabView.parentView!!.x + tabView.x
        indicatorRight = indicatorLeft + tabView.width
    }

    /**
     * @param layoutView - a view that owns the tab.
     * @param targetView - it is usually the selected tab view.
     */
    fun animateToTabView(layoutView: View, targetView: View) {
        if (indicatorLeft < 0) {
            return
        }

        // Cancelling first makes the new tween start from wherever the bar currently sits
        // mid-animation.
        if (indicatorAnimator.isRunning) {
            indicatorAnimator.cancel()
        }

        val newLeft = targetView.parentView!!.x + targetView.x
        val newRight = newLeft + targetView.width

        if (indicatorLeft != newLeft || indicatorRight != newRight) {
            indicatorAnimator = buildAndStartAnimation(layoutView, indicatorLeft, newLeft, indicatorRight, newRight)
        }
    }

    fun draw(layoutView: View, canvas: Canvas) {
        if (indicatorLeft < 0 || indicatorRight <= indicatorLeft) {
            return
        }

        canvas.drawRect(
            indicatorLeft,
            (layoutView.height - indicatorHeight).toFloat(),
            indicatorRight,
            layoutView.height.toFloat(),
            indicatorPaint
        )
    }

    private fun buildAndStartAnimation(view: View, currentLeft: Float, newLeft: Float, currentRight: Float, newRight: Float): ValueAnimator {
        val animator = ValueAnimator().apply {
            interpolator = indicatorInterpolator
            duration = 300L
            setFloatValues(0f, 1f)
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction
                // The overshoot interpolator can push the fraction above 1, so the edges briefly
                // pass the target before they settle.
                this@TabSelectorIndicator.indicatorLeft = calculateInterpolatedValue(currentLeft, newLeft, fraction)
                this@TabSelectorIndicator.indicatorRight = calculateInterpolatedValue(currentRight, newRight, fraction)

                ViewCompat.postInvalidateOnAnimation(view)
            }
        }
        animator.start()
        return animator
    }

    private fun calculateInterpolatedValue(startValue: Float, endValue: Float, fraction: Float): Float {
        return startValue + fraction * (endValue - startValue)
    }
}
