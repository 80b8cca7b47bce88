/*
 * A segmented seek bar that reports the thumb's horizontal centre, in pixels, to an optional
 * listener on every draw.
 */
package com.ralleria.android.neutron.player.ui

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import com.ralleria.android.neutron.player.R
import com.quadafen.android.player.controls.SegmentedSeekBar

class NeutronSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SegmentedSeekBar(context, attrs, defStyleAttr) {
    var progressListener: SeekBarProgress? = null
    var halfThumbWidth = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Integer division, so a 25 px thumb gives 12. Until inflation finishes the value is 0 and
        // the left edge is reported.
        halfThumbWidth = resources.getDimensionPixelSize(R.dimen.controls_thumb_size) / 2
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // For example, thumb left 100 and half width 12 report 112. This runs after the base
        // drawing on each redraw.
        progressListener?.onProgress(thumb.bounds.left + halfThumbWidth)
    }
}
