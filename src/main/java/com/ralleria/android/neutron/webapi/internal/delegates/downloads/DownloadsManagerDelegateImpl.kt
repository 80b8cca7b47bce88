/*
 * Forwards each JavaScript call to its action and keeps the returned subscription, so that work
 * still pending is dropped when the injected lifecycle is destroyed.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.DeleteDownloadItemsAction
import com.ralleria.android.neutron.webapi.internal.delegates.downloads.action.GetDownloadItemsAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

internal class DownloadsManagerDelegateImpl @Inject constructor(
    private val getDownloadItemsAction: GetDownloadItemsAction,
    private val deleteDownloadItemsAction: DeleteDownloadItemsAction,
    lifecycle: Lifecycle
) : DownloadsManagerDelegate, DefaultLifecycleObserver {

    private val disposables = CompositeDisposable()

    init {
        // Registering in init ties cleanup to the injected lifecycle. Without it, onDestroy never
        // runs and pending callbacks may fire after teardown.
        lifecycle.addObserver(this)
    }

    override fun getDownloadItems(callbackName: String) {
        disposables += getDownloadItemsAction.execute(callbackName)
    }

    override fun deleteDownloadItems(callbackName: String, ids: Array<String>) {
        disposables += deleteDownloadItemsAction.execute(callbackName, ids.toList())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear() disposes current subscriptions but keeps the container usable, so later bridge
        // calls still run. dispose() would make every later addition be disposed at once.
        disposables.clear()
    }

}
