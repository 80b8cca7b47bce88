/*
 * Loads the state list's default URL and first preloads every state URL. It supplies a
 * StatefulImageViewTarget whose listener reloads the matching state's URL into that same target
 * whenever the view's state changes. The current drawable is passed as placeholder, so the old
 * image stays visible until the new one arrives.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.sybenia.shared.android.glide.internal.OnViewStateChangeListener
import com.sybenia.shared.android.glide.internal.StatefulImageViewTarget
import com.sybenia.shared.android.ui.StateListImageUrl

/**
 * It will recursively use the same imageView to refresh the imageView with the view's states image.
 */
class StatefullImageLoader(
    private val stateListUrl: StateListImageUrl,
    placeHolder: Drawable? = null,
    transition: DrawableTransitionOptions?,
    glideWrapper: GlideWrapper = GlideWrapper(),
    errorDrawable: ErrorDrawable? = null,
    transformationInfo: TransformationInfo? = null
) : ImageLoader(placeHolder, errorDrawable, transition, glideWrapper, transformationInfo) {

    override fun getImageUrl(): String? = stateListUrl.defaultUrl

    override fun onPrepareForLoad(view: ImageView) =
        stateListUrl.stateUrls.forEach { glideWrapper.preloadFromUrl(it, view.context) }

    override fun getCustomTarget(view: ImageView): DrawableImageViewTarget {
        // The listener needs the target it reloads into, so it is attached after the target is
        // created.
        return StatefulImageViewTarget(view).also {
            it.listener = createViewStateListener(view, it)
        }
    }

    internal fun createViewStateListener(view: ImageView, target: ImageViewTarget<Drawable>): OnViewStateChangeListener {
        return object : OnViewStateChangeListener {
            override fun onViewStateChanged(currentDrawable: Drawable, newState: IntArray) {
                val imageUrl = stateListUrl.getFirstStateUrl(newState)
                // Posting defers the reload to the view's message queue. By the time it runs the
                // Activity may be gone, so the destroyed check is done inside the posted block.
                view.post {
                    if (!hasDestroyedActivity(view.context)) {
                        view.glideWith(imageUrl, currentDrawable, target)
                    }
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper chains until an Activity is found. A context with no Activity
     * underneath counts as not destroyed.
     */
    private fun hasDestroyedActivity(context: Context): Boolean =
        when (context) {
            is Activity -> context.isDestroyed
            is ContextWrapper -> hasDestroyedActivity(context.baseContext)
            else -> false
        }
}
