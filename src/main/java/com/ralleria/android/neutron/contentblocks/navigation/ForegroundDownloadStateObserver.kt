/*
 * Ties the error handler's consumer to a lifecycle. The observer registers itself when built and
 * subscribes on each resume, passing each failure cause to showErrorDialog. It disposes on pause
 * and unregisters on destroy.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import io.reactivex.disposables.Disposable

internal class ForegroundDownloadStateObserver constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val errorDownloadStateHandler: ErrorDownloadStateHandler
) : DefaultLifecycleObserver {

    private var disposable: Disposable? = null
    /**
     * While this is null, errors that arrive during resume are consumed and ignored.
     */
    var showErrorDialog: ((DownloadFailureCause) -> Unit)? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Since the handler keeps a single consumer, resuming here detaches whichever consumer was
        // attached before.
        disposable = errorDownloadStateHandler.replaceDownloadEventConsumer {
            showErrorDialog?.invoke(it.cause)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        disposable?.dispose()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

}
