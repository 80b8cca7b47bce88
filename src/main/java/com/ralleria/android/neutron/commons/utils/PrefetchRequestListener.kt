/*
 * Bridges a Glide load to an RxJava Single. The listener holds the emitter of the Single being
 * subscribed and completes it through onSuccess, carrying either Success(Unit) or
 * Error(GenericError()). A failed load therefore reaches subscribers as a value, not as an RxJava
 * error, and the GlideException is dropped.
 */
package com.ralleria.android.neutron.commons.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadafen.util.OperationResult
import com.ralleria.android.neutron.modulesapi.core.GenericError
import io.reactivex.SingleEmitter

/**
 * Completes a prefetch: success once the image is ready, an error result when loading fails.
 * Returning false lets Glide go on with its usual handling of the request.
 */
internal class PrefetchRequestListener(
    private val emitter: SingleEmitter<OperationResult<Unit, GenericError>>
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Once the Single has completed, the emitter ignores any further onSuccess.
        emitter.onSuccess(OperationResult.Error(GenericError()))
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        emitter.onSuccess(OperationResult.Success(Unit))
        return false
    }
}
