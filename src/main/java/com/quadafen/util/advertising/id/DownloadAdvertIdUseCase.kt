/*
 * Wraps the advertising-id read in an invokable Single so callers can subscribe asynchronously.
 */
package com.quadafen.util.advertising.id

import io.reactivex.Single

/** Emits the advertising id, or an empty id when the user limited ad tracking. */
interface DownloadAdvertIdUseCase {
    operator fun invoke(): Single<String>
}
