/*
 * Wraps a Glide preload of a URL in a Single and caches the downloaded source data on disk. The
 * create block never signals the emitter itself; the result reaches subscribers only through
 * PrefetchRequestListener, which receives the emitter.
 */
package com.ralleria.android.neutron.commons.utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.util.OperationResult
import io.reactivex.Single
import javax.inject.Inject

class PrefetchImageUseCase @Inject constructor(
    private val context: Context
) {
    fun execute(url: String): Single<OperationResult<Unit, GenericError>> {
        return Single.create { eventEmitter ->
            Glide.with(context)
                .load(url)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                .listener(PrefetchRequestListener(eventEmitter))
                .preload()
        }
    }
}
