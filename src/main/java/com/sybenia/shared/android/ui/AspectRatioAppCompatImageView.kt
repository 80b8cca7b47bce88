/*
 * Image view that sets its height to its width divided by aspectRatio when the height measure spec
 * size is zero; otherwise both spec sizes are used unchanged.
 */
package com.sybenia.shared.android.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioAppCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    var aspectRatio: Float = 1.0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (measuredHeight == 0)
            // With width 300 and aspectRatio 1.5 the height becomes 200, whatever the spec mode.
            setMeasuredDimension(measuredWidth, (measuredWidth / aspectRatio).toInt())
        else
            setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
