/*
 * Reads the display size in pixels through a provider that fills a Point, then converts between
 * pixels and dp with the screen density. The default provider uses the current window bounds on
 * API 30 and later, and the real display size before that.
 */
package com.sybenia.shared.android.device

import android.content.Context
import android.graphics.Point
import android.os.Build
import com.sybenia.shared.android.ktx.windowManager

class DisplayInfo(
    context: Context,
    displaySizeProvider: (Point) -> Unit = {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.windowManager.currentWindowMetrics.bounds.also { bounds ->
                it.set(bounds.width(), bounds.height())
            }
        } else {
            context.windowManager.defaultDisplay.getRealSize(it)
        }
    },
) {
    private val resources = context.resources
    private val displayDensity = resources.displayMetrics.density
    private val displaySize = Point().also(displaySizeProvider)
    val displayWidth: Int = displaySize.x
    val displayHeight: Int = displaySize.y
    val displayHeightInDp: Int = dpFromPx(displayHeight)

    // The result is cut toward zero, so 1000 px at density 2.625 gives 380 dp, not 381.
    fun dpFromPx(px: Int): Int = (px / displayDensity).toInt()

    fun pxFromDp(dp: Float): Float = dp * displayDensity
}
