/*
 * Turns Glide's request listener into two plain callbacks, dropping the exception, model, target
 * and data source details.
 */
package com.sybenia.shared.android.glide.integrationapi

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideRequestListener(
    private val onLoadFailed: () -> Unit,
    private val onResourceReady: () -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        onLoadFailed.invoke()
        // Returning false lets Glide carry on with its own failure handling, such as showing the
        // error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        onResourceReady.invoke()
        // Returning false lets Glide still hand the resource to the target as usual.
        return false
    }
}
