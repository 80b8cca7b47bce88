/*
 * Shows a native dialog described by a config string from page JavaScript and passes the action
 * code it yields to a named JS callback. Parsing into DialogConfig runs on a computation thread,
 * the dialog is shown on the main thread, and each subscription joins a CompositeDisposable that
 * is cleared when the injected Lifecycle is destroyed.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.dialog.DialogConfig
import com.ralleria.android.neutron.webapi.internal.dialog.ReactiveDialogWrapperFactory
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.jsexecutor.errors.JsExecutionError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@WebApiScope
class DialogJsDelegateImpl @Inject constructor(
    private val dialogFactory: ReactiveDialogWrapperFactory,
    private val jsExecutor: JsExecutor,
    @WebApiDependency entityFlattenerFactory: EntityFlattener.Factory,
    lifecycle: Lifecycle
) : DialogJsDelegate {

    /**
     * Created once on first use; the synchronized lazy default matters because that first use is
     * on a computation thread.
     */
    private val dialogConfigFlattener by lazy { createDialogConfigFlattener(entityFlattenerFactory) }

    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // After this, a dialog result that arrives after destroy invokes no JS callback.
        disposables.clear()
    }

    override fun openDialog(callbackName: String, dialogConfig: String) {
        // subscribeOn moves parsing off the caller's thread, while observeOn puts dialog creation
        // and show on the main thread. Any error, from parsing or from the dialog, goes to JS with
        // the same message.
        disposables += Single
            .just(dialogConfig)
            .subscribeOn(Schedulers.computation())
            .map { dialogConfigFlattener.fromString(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { showDialog(it) }
            .subscribeBy(
                onError = {
                    jsExecutor.executeJsFunctionWithError(
                        callbackName,
                        JsExecutionError("Dialog config parsing failed.")
                    )
                },
                onSuccess = { actionCode ->
                    jsExecutor.executeJsFunction(callbackName, actionCode)
                })
    }

    private fun showDialog(dialogConfig: DialogConfig): Single<String> {
        return dialogFactory.create(dialogConfig)
            .show()
    }
}
