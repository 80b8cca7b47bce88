/*
 * Draws download progress as a pie-shaped wedge clipped to a rounded rectangle, with color and
 * corner radius read once from styled attributes at construction. setProgress caps the value at
 * 100 and hands it to a DownloadProgressUpdater, which animates the value and calls invalidate on
 * every step. onDraw then reads the updater's current progress to size the wedge. Progress updates
 * only take effect after setAttached(true).
 */
package com.ralleria.android.neutron.contentblocks.tiles.components.downloadprogress

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralleria.android.neutron.contentblocks.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class ContentblocksContainerTileDownloadContentProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val area = RectF()
    private val arcArea = RectF()
    private val clipPath = Path()
    private var progressUpdater: DownloadProgressUpdater = DownloadProgressUpdater { invalidate() }
    private var cornerRadius = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ContentblocksContainerTileDownloadContentProgressView,
            0, 0
        )
        try {
            paint.color = typedArray.getColor(R.styleable.ContentblocksContainerTileDownloadContentProgressView_color, Color.BLACK)
            cornerRadius =
                typedArray.getDimensionPixelSize(R.styleable.ContentblocksContainerTileDownloadContentProgressView_cornerRadius, 0).toFloat()
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    @Suppress("MagicNumber")
    override fun onDraw(canvas: Canvas) {
        val width = canvas.width.toFloat()
        val height = canvas.height.toFloat()
        val widthToHeightRatio = width / height
        // The scale is always at least 1, whichever side is longer; for a 200 by 100 view the
        // ratio is 2, so the scale is 2.
        val scale = max(widthToHeightRatio, 1 / widthToHeightRatio)
        // The arc is drawn on a square larger than the view so its sweep covers every corner.
        val modifiedDiagonal = diagonal(width, height) * scale
        area.set(0f, 0f, width, height)
        arcArea.set(0f, 0f, modifiedDiagonal, modifiedDiagonal)
        clipPath.reset()
        clipPath.addRoundRect(area, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        // The view's alpha, from 0 to 1, is mapped onto the paint's 0 to 255 range.
        paint.alpha = (alpha * MAX_ALPHA_VALUE).toInt()
        // Rotating by -90 degrees about the center makes the wedge start at twelve o'clock.
        canvas.rotate(ARC_START_ANGLE, width / 2, height / 2)
        canvas.translate(
            -(modifiedDiagonal - width) / 2,
            -(modifiedDiagonal - height) / 2
        )
        // Stretching the vertical axis by the aspect ratio turns the circle into an ellipse that
        // follows the view's shape.
        canvas.scale(1.0f, widthToHeightRatio, modifiedDiagonal / 2, modifiedDiagonal / 2)
        // The sweep is negative and covers the share not yet downloaded: at 25 percent the angle
        // is 90 - 360 = -270, at 100 it is 0 and nothing shows, and at 0 the whole tile is
        // covered.
        val angle: Float = percentToAngle(progressUpdater.progress) - FULL_ANGLE
        canvas.drawArc(arcArea, 0f, angle, true, paint)
    }

    fun setProgress(value: Int) {
        // Values above 100 are capped, but negative values pass through unchanged.
        updateProgress(min(value, MAX_PERCENT_VALUE).toFloat())
    }

    fun setAttached(value: Boolean) {
        progressUpdater.attached = value
    }

    private fun updateProgress(nextProgress: Float) {
        progressUpdater.updateProgress(nextProgress)
    }

    private fun diagonal(x: Float, y: Float): Float {
        return sqrt(x * x + y * y)
    }

    @Suppress("MagicNumber")
    private fun percentToAngle(percent: Float): Float {
        return (percent / 100) * FULL_ANGLE
    }
}
