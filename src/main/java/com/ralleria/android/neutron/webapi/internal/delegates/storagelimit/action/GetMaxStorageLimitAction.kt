/*
 * Replies to page JavaScript with the maximum download storage limit. An already-completed
 * Completable is subscribed on the Android main thread, and its completion handler calls the named
 * JavaScript function with that value. The Disposable it returns lets the delegate cancel the
 * reply before it runs.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.storagelimit.action

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@WebApiScope
internal class GetMaxStorageLimitAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val downloadStorageSettings: DownloadStorageSettings
) {

    fun execute(callbackName: String): Disposable =
        Completable
            .complete()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // maxLimit is read when the completion handler runs, not when execute is called.
                jsExecutor.executeJsFunction(
                    callbackName,
                    downloadStorageSettings.maxLimit
                )
            }
}
