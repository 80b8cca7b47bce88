/*
 * Turns an optional TransformationInfo into a fixed list of bitmap transformations when the loader
 * is built, then hands each load to GlideWrapper. loadImage calls onPrepareForLoad first and only
 * then asks the subclass for a URL. The URL goes to GlideWrapper together with the placeholder,
 * transformations, transition, custom target, listener and error drawable. Subclasses supply the
 * URL and may override the preparation hook and the target. A null URL shows the placeholder and
 * starts no request.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget

abstract class ImageLoader(
    private val placeHolder: Drawable? = null,
    private val errorDrawable: ErrorDrawable?,
    private val transition: DrawableTransitionOptions?,
    protected val glideWrapper: GlideWrapper = GlideWrapper(),
    transformationInfo: TransformationInfo? = null,
    private val transformationFactory: GlideTransformationFactory = GlideTransformationFactory.default,
    private val loadListener: RequestListener<Drawable>? = null
) {
    /**
     * Built once at construction in a fixed order: scale, colour, overlay, rounded corners.
     * Missing entries are dropped, and a null TransformationInfo gives an empty list.
     */
    private val imageTransformations: List<BitmapTransformation> = {
        val transformations = transformationInfo?.let {
            val scaleType = transformationInfo.run {
                // Because TransformationInfo's init allows at most one of these flags to be true,
                // only one scale type can be chosen. A null flag counts as not selected.
                when {
                    fitCenter == true -> ScaleType.FIT_CENTER
                    centerCrop == true -> ScaleType.CENTER_CROP
                    round == true -> ScaleType.CIRCLE_CROP
                    else -> null
                }
            }
            arrayOf(
                scaleType?.let { transformationFactory.scaleTransformation(it) },
                transformationInfo.imageColorId?.let { transformationFactory.colorTransformation(it) },
                transformationInfo.overlayDrawable?.let { transformationFactory.overlayTransformation(it) },
                transformationInfo.radius?.let { if (it > 0) it else null }
                    ?.let { transformationFactory.roundedCorners(it, transformationInfo.roundedCorners) }
            )
        } ?: emptyArray()

        transformations.filterNotNull()
    }.invoke()

    fun loadImage(view: ImageView) {
        onPrepareForLoad(view)
        // The elvis branch runs only when getImageUrl returns null. In that case the placeholder
        // is set directly without Glide.
        getImageUrl()?.let {
            view.glideWith(it, placeHolder, getCustomTarget(view), loadListener, errorDrawable)
        } ?: view.setImageDrawable(placeHolder)
    }

    protected abstract fun getImageUrl(): String?

    protected fun ImageView.glideWith(
        imageUrl: String, placeHolder: Drawable? = null, target: ImageViewTarget<Drawable>?,
        loadListener: RequestListener<Drawable>? = null, errorDrawable: ErrorDrawable? = null
    ) {
        // A null placeholder argument falls back to the loader's own placeholder. This lets
        // callers pass the currently shown drawable in its place.
        glideWrapper.setImage(
            imageUrl, this, placeHolder ?: this@ImageLoader.placeHolder, imageTransformations, transition,
            target, loadListener, errorDrawable
        )
    }

    protected open fun onPrepareForLoad(view: ImageView) {
    }

    protected open fun getCustomTarget(view: ImageView): ImageViewTarget<Drawable>? = null

    companion object {

        fun createLoaderWithStaticUrl(
            imageUrl: String? = null,
            placeHolder: Drawable? = null,
            transition: DrawableTransitionOptions?,
            glideWrapper: GlideWrapper = GlideWrapper(),
            transformationInfo: TransformationInfo? = null,
            transformationFactory: GlideTransformationFactory = GlideTransformationFactory.default,
            loadListener: RequestListener<Drawable>? = null,
            errorDrawable: ErrorDrawable?
        ): ImageLoader {
            // An anonymous subclass whose URL is the fixed imageUrl captured here. A null imageUrl
            // makes every load show only the placeholder.
            return object : ImageLoader(
                placeHolder, errorDrawable, transition, glideWrapper, transformationInfo,
                transformationFactory, loadListener
            ) {
                override fun getImageUrl(): String? = imageUrl
            }
        }
    }
}
