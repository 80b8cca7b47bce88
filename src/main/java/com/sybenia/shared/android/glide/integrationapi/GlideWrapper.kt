/*
 * Wraps Glide image loading for ImageViews. The main setImage builds a request from a URI and
 * RequestOptions, adds the optional transition, listener and error drawable, then loads into a
 * custom target or the view. The other overload turns a placeholder and a list of transformations
 * into options with a disk cache strategy, and setImageCenterCrop is a shortcut for it. HTTP and
 * HTTPS URIs are wrapped as RemoteImage models, while other strings go straight to Glide.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import javax.inject.Inject

class GlideWrapper @Inject constructor() {

    fun setImage(
        imageUri: String,
        imageView: ImageView,
        options: RequestOptions,
        transOptions: DrawableTransitionOptions? = null,
        target: ImageViewTarget<Drawable>? = null,
        loadListener: RequestListener<Drawable>? = null,
        errorDrawable: ErrorDrawable? = null
    ) {
        val requestBuilder = Glide.with(imageView.context).loadUri(imageUri).apply(options)

        transOptions?.let { requestBuilder.transition(it) }
        loadListener?.let { requestBuilder.listener(it) }
        if (errorDrawable != null) {
            // The error drawable gets the view's context before the request uses it. The
            // HAS_ERROR_DRAWABLE option then records on the request that an error drawable is set.
            errorDrawable.initWithContext(imageView.context)
            requestBuilder.error(errorDrawable)
            requestBuilder.set<Boolean>(HAS_ERROR_DRAWABLE, true)
        }
        // A custom target takes the view's place as where the image goes, but the view still
        // supplies the Glide context.
        if (target != null) {
            requestBuilder.into(target)
        } else {
            requestBuilder.into(imageView)
        }
    }

    fun setImage(
        imageUri: String,
        imageView: ImageView,
        placeHolder: Drawable? = null,
        imageTransformations: List<BitmapTransformation>,
        transOptions: DrawableTransitionOptions? = null,
        target: ImageViewTarget<Drawable>? = null,
        loadListener: RequestListener<Drawable>? = null,
        errorDrawable: ErrorDrawable? = null
    ) {
        // URIs for app resources skip the disk cache, while all other URIs cache the raw source
        // data.
        val diskCacheStrategy = if (imageUri.contains("android.resource")) {
            DiskCacheStrategy.NONE
        } else {
            DiskCacheStrategy.DATA
        }
        val options = RequestOptions()
            .placeholder(placeHolder)
            .apply {
                // An empty list calls dontTransform, which also stops Glide from adding a
                // transform based on the view's scale type.
                if (imageTransformations.isNotEmpty()) {
                    transform(MultiTransformation(imageTransformations))
                } else {
                    dontTransform()
                }
            }
            .diskCacheStrategy(diskCacheStrategy)
        setImage(imageUri, imageView, options, transOptions, target, loadListener, errorDrawable)
    }

    fun setImageCenterCrop(imageUri: String, imageView: ImageView) {
        val options = RequestOptions()
            .centerCrop()
        setImage(imageUri, imageView, options)
    }

    fun setGif(imageUrl: String, imageView: ImageView) {
        Glide.with(imageView.context)
            .asGif()
            .load(imageUrl)
            .into(imageView)
    }

    /**
     * Loads into Glide's caches with no view, so a later load of the same URL can come from the
     * cache.
     */
    fun preloadFromUrl(imageUrl: String, context: Context) {
        Glide.with(context)
            .load(imageUrl)
            .preload()
    }

    private fun RequestManager.loadUri(uri: String) =
        if (URLUtil.isHttpUrl(uri).or(URLUtil.isHttpsUrl(uri))) {
            load(RemoteImage.createFromUri(uri))
        } else {
            load(uri)
        }
}
