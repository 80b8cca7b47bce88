/*
 * Stores a new download storage limit and then tells page JavaScript it succeeded. The update runs
 * on the main thread when the subscription starts, and the callback fires only if updateLimit
 * returns without throwing, so a failed update gets no reply.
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
internal class SetStorageLimitAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val downloadStorageSettings: DownloadStorageSettings
) {

    fun execute(callbackName: String, newLimit: Long): Disposable =
        Completable
            .fromAction { downloadStorageSettings.updateLimit(newLimit) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                // The spread passes exactly one argument, the string SUCCESS, to the callback.
                jsExecutor.executeJsFunction(callbackName, *arrayOf("SUCCESS"))
            }
}
