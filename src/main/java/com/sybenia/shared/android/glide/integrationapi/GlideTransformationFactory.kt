/*
 * Builds the bitmap transformations ImageLoader applies: stock Glide scaling and corner rounding,
 * plus local tint and overlay transformations. Each local transformation draws into a pooled
 * bitmap of the input's size, and each defines equals, hashCode and a disk cache key.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import java.security.MessageDigest

/**
 * Makes the Glide transformations that an [ImageLoader] applies for a [TransformationInfo].
 */
open class GlideTransformationFactory {

    /**
     * The when covers every ScaleType without an else, so a new constant fails to compile until it
     * is mapped here.
     */
    open fun scaleTransformation(scaleType: ScaleType): BitmapTransformation = when (scaleType) {
        ScaleType.FIT_CENTER -> FitCenter()
        ScaleType.CENTER_CROP -> CenterCrop()
        ScaleType.CIRCLE_CROP -> CircleCrop()
    }

    /** Paints every opaque pixel of the image with [color] (an ARGB color). */
    open fun colorTransformation(color: Int): BitmapTransformation = ColorTransformation(color)

    /** Draws [overlay] over the whole image. */
    open fun overlayTransformation(overlay: Drawable): BitmapTransformation = OverlayTransformation(overlay)

    /** Rounds the [corners] of the image with [radius] pixels. */
    open fun roundedCorners(radius: Int, corners: RoundedCorners): BitmapTransformation {
        val r = radius.toFloat()
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left. With
        // radius 12, TOP gives (12, 12, 0, 0) and BOTTOM gives (0, 0, 12, 12).
        return when (corners) {
            RoundedCorners.ALL -> GranularRoundedCorners(r, r, r, r)
            RoundedCorners.TOP -> GranularRoundedCorners(r, r, 0f, 0f)
            RoundedCorners.BOTTOM -> GranularRoundedCorners(0f, 0f, r, r)
        }
    }

    private class ColorTransformation(private val color: Int) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // The output keeps the input size and ignores outWidth and outHeight. The pool's get
            // returns a fully transparent bitmap, so no old pixels show through.
            val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // SRC_IN keeps each pixel's alpha and replaces its color. With an opaque red, a
                // half-transparent pixel becomes half-transparent red, and clear pixels stay
                // clear.
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            Canvas(result).drawBitmap(toTransform, 0f, 0f, paint)
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The color is part of the key, so images tinted differently are cached apart.
            messageDigest.update("$ID$color".toByteArray(CHARSET))
        }

        /**
         * Glide compares transformations through equals and hashCode for its memory cache, so both
         * depend only on the color, as the disk key does.
         */
        override fun equals(other: Any?) = other is ColorTransformation && other.color == color
        override fun hashCode() = ID.hashCode() * 31 + color

        companion object {
            private const val ID = "com.sybenia.shared.android.glide.ColorTransformation"
        }
    }

    private class OverlayTransformation(private val overlay: Drawable) : BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            // A null paint copies the image unchanged before the overlay is drawn on top.
            canvas.drawBitmap(toTransform, 0f, 0f, null)
            // Bounds are set to this bitmap's size on every call, so the overlay stretches over
            // the whole image.
            overlay.setBounds(0, 0, toTransform.width, toTransform.height)
            overlay.draw(canvas)
            return result
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The key, equals and hashCode all use the drawable's identity, so only the same
            // instance matches; a separate drawable that looks the same counts as a different
            // transformation.
            messageDigest.update("$ID${System.identityHashCode(overlay)}".toByteArray(CHARSET))
        }

        override fun equals(other: Any?) = other is OverlayTransformation && other.overlay === overlay
        override fun hashCode() = ID.hashCode() * 31 + System.identityHashCode(overlay)

        companion object {
            private const val ID = "com.sybenia.shared.android.glide.OverlayTransformation"
        }
    }

    companion object {
        /**
         * JvmField makes this a static field for Java callers.
         */
        @JvmField
        val default = GlideTransformationFactory()
    }
}
