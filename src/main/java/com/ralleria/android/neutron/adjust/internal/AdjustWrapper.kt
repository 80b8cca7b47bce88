/*
 * Thin layer over the static Adjust SDK calls plus the advertising-id download, so the rest of the
 * feature receives them through injection.
 */
package com.ralleria.android.neutron.adjust.internal

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.quadafen.util.OperationResult
import com.quadafen.util.advertising.id.DownloadAdvertIdUseCase
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single

class AdjustWrapper(val downloadAdvertIdUseCase: DownloadAdvertIdUseCase) {

    fun init(config: AdjustConfig) {
        Adjust.onCreate(config)
    }

    fun trackEventToken(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    /**
     * Returns null while the SDK has no adid.
     */
    fun getAdid(): String? = Adjust.getAdid()

    /**
     * Download errors become an OperationResult error instead of failing the Single, so callers
     * only branch on the result type.
     */
    fun getGoogleAdId(): Single<OperationResult<String, Throwable>> {
        return downloadAdvertIdUseCase()
            // A blank advertising id is replaced by the all-zero "do not track" id
            .map { id -> id.ifBlank { "00000000-0000-0000-0000-000000000000" }.toOperationSuccess<String, Throwable>() }
            .onErrorReturn { it.toOperationError() }
    }
}
