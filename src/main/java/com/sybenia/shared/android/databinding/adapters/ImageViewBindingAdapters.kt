/*
 * Data binding adapters that turn layout attributes into one Glide load per binding. The address
 * is resolved, the options become a TransformationInfo, and ImageLoader runs the request on the
 * view. The state-list adapter reduces to the main one, and an optional listener reports success
 * or failure back to the layout.
 */
@file:JvmName("ImageViewBindingAdaptersKt")

package com.sybenia.shared.android.databinding.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sybenia.shared.android.glide.integrationapi.ErrorDrawable
import com.sybenia.shared.android.glide.integrationapi.ImageLoader
import com.sybenia.shared.android.glide.integrationapi.ImageSource
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.sybenia.shared.android.glide.integrationapi.TransformationInfo
import com.sybenia.shared.android.ui.StateListImageUrl

/**
 * Loads an image into an ImageView with Glide. The address is the first that is set of
 * [imageSource], [imageUrl] and the address [imageForAspectRatioProvider] gives for the view's
 * ConstraintLayout dimension ratio (such as "16:9"); with none, the view shows [placeholder].
 * [centerCrop], [fitCenter] and [round] pick the scaling (at most one), [radius] rounds the
 * [roundedCorners] (all by default), [imageColor] tints and [overlay] covers the image.
 * [onImageLoaded] is told whether the image loaded.
 */
@BindingAdapter(
    value = [
        "imageSource", "imageUrl", "imageForAspectRatioProvider", "centerCrop", "fitCenter", "imageColor",
        "placeholder", "radius", "overlay", "onImageLoaded", "errorDrawable", "round", "roundedCorners"
    ],
    requireAll = false
)
/**
 * With requireAll = false, binding calls this when any listed attribute is set and passes null for
 * the rest, so every parameter must tolerate null.
 */
fun ImageView._bindImageUrl(
    imageSource: ImageSource?,
    imageUrl: String?,
    imageForAspectRatioProvider: ((String) -> String?)?,
    centerCrop: Boolean?,
    fitCenter: Boolean?,
    imageColor: Int?,
    placeholder: Drawable?,
    radius: Float?,
    overlay: Drawable?,
    onImageLoaded: ((Boolean) -> Unit)?,
    errorDrawable: ErrorDrawable?,
    round: Boolean?,
    roundedCorners: RoundedCorners?
) {
    // A null at each step falls through to the next. Example: with no imageSource or imageUrl and
    // a dimensionRatio of "16:9", the provider is called with "16:9". Params that are not
    // ConstraintLayout.LayoutParams, or a missing ratio, leave url null.
    val url = imageSource?.getUri(resources)
        ?: imageUrl
        ?: imageForAspectRatioProvider?.let { provider ->
            (layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio?.let(provider)
        }
    // Options pass through as given, with two exceptions: radius is truncated (7.9f becomes 7),
    // and roundedCorners falls back to ALL.
    val transformationInfo = TransformationInfo(
        fitCenter = fitCenter,
        centerCrop = centerCrop,
        overlayDrawable = overlay,
        imageColorId = imageColor,
        radius = radius?.toInt(),
        round = round,
        roundedCorners = roundedCorners ?: RoundedCorners.ALL
    )
    // The listener is built only when the layout passes onImageLoaded, and loadImage starts the
    // request on this view.
    ImageLoader.createLoaderWithStaticUrl(
        imageUrl = url,
        placeHolder = placeholder,
        transition = null,
        transformationInfo = transformationInfo,
        loadListener = onImageLoaded?.let(::loadedCallbackListener),
        errorDrawable = errorDrawable
    ).loadImage(this)
}

/**
 * Loads the address [stateListImageUrl] gives for the view's current drawable state (its default
 * address when no state matches), with the options of the adapter above.
 */
@BindingAdapter(
    value = [
        "stateListImageUrl", "centerCrop", "fitCenter", "imageColor", "placeholder", "radius", "overlay",
        "errorDrawable", "roundedCorners"
    ],
    requireAll = false
)
/**
 * The drawable state is read once, when binding runs, so a state change by itself does not switch
 * the image. onImageLoaded and round are always null on this path.
 */
fun ImageView._bindImageUrl(
    stateListImageUrl: StateListImageUrl?,
    centerCrop: Boolean?,
    fitCenter: Boolean?,
    imageColor: Int?,
    placeholder: Drawable?,
    radius: Float?,
    overlay: Drawable?,
    errorDrawable: ErrorDrawable?,
    roundedCorners: RoundedCorners?
) = _bindImageUrl(
    null, stateListImageUrl?.getFirstStateUrl(drawableState), null, centerCrop, fitCenter, imageColor,
    placeholder, radius, overlay, null, errorDrawable, null, roundedCorners
)

/**
 * Both callbacks return false, which lets Glide carry on as usual and set the image or the error
 * drawable on the target; the callback only observes.
 */
private fun loadedCallbackListener(onImageLoaded: (Boolean) -> Unit) = object : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onImageLoaded(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onImageLoaded(true)
        return false
    }
}
