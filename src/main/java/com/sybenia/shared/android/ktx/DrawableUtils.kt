/*
 * Tints drawables and wraps them for rotated drawing. rotate returns the same drawable for a null
 * or zero angle. Otherwise it returns a one-layer LayerDrawable that turns the canvas before
 * drawing the original.
 */
package com.sybenia.shared.android.ktx

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build

fun Drawable.setColorFilterSrcAtop(color: Int) {
    // BlendModeColorFilter exists from API 29, so older versions use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun Drawable.rotate(angle: Float?): Drawable = if (angle != null && angle != 0f) rotateByAngle(angle) else this

private fun Drawable.rotateByAngle(angle: Float): Drawable {
    return object : LayerDrawable(arrayOf(this)) {

        override fun draw(canvas: Canvas) {
            canvas.save()
            // The pivot is half the bounds' width and height, e.g. 48x48 bounds rotate about (24,
            // 24); save and restore keep the rotation from affecting later drawing.
            canvas.rotate(angle, bounds.width() / 2f, bounds.height() / 2f)
            super.draw(canvas)
            canvas.restore()
        }
    }
}
