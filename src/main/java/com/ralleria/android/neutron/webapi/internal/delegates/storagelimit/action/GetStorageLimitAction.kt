/*
 * Fetches the download storage limit and passes it to a named page callback on the main thread.
 * firstOrError takes only the first value the stream emits, so later changes to the limit are not
 * sent.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * One instance is shared within the screen; each execute call returns its own Disposable, and
 * disposing it cancels that send.
 */
@WebApiScope
internal class GetStorageLimitAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val downloadStorageSettings: DownloadStorageSettings
) {
    /**
     * Sends the current storage limit once, on the main thread.
     */
    fun execute(callbackName: String): Disposable =
        downloadStorageSettings.currentLimit
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { limit -> jsExecutor.executeJsFunction(callbackName, limit) }
}
