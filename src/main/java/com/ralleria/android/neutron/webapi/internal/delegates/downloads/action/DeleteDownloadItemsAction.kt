/*
 * Deletes downloads by id and, on completion, calls the named JavaScript function with "SUCCESS"
 * on the main thread.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.downloads.action

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

@WebApiScope
class DeleteDownloadItemsAction @Inject constructor(
    private val jsExecutor: JsExecutor,
    private val pavFilesManager: PavFilesManager
) {

    /**
     * Returns the subscription so the owner can cancel it. Disposing before deletion completes
     * means the callback never fires.
     */
    fun execute(callbackName: String, ids: List<String>): Disposable {

        // Errors are consumed below; the JS callback is not called if deletion fails.
        val removingUseCase = pavFilesManager.delete(ids, true)

        // Only the callback is moved to the main thread. An empty error consumer stops failures
        // from reaching RxJava's global error handler.
        return removingUseCase
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action {
                    jsExecutor.executeJsFunction(callbackName, *arrayOf("SUCCESS"))
                },
                Consumer<Throwable> { }
            )
    }
}
