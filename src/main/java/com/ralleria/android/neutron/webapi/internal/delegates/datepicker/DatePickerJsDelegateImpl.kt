/*
 * Opens a native date picker for page JavaScript and hands the chosen date to a named JS callback.
 * A config string is parsed into a DatePickerConfig on a computation thread, then the picker is
 * shown on the main thread and its Single result is awaited. Pending requests share one
 * CompositeDisposable, which is cleared when the injected Lifecycle is destroyed.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.datepicker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.dagger.WebApiDependency
import com.ralleria.android.neutron.webapi.internal.datepicker.DatePickerConfig
import com.ralleria.android.neutron.webapi.internal.datepicker.ReactiveDatePickerFactory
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
class DatePickerJsDelegateImpl @Inject constructor(
    private val datePickerFactory: ReactiveDatePickerFactory,
    private val jsExecutor: JsExecutor,
    @WebApiDependency entityFlattenerFactory: EntityFlattener.Factory,
    lifecycle: Lifecycle
) : DatePickerJsDelegate {

    /**
     * Built once on first use; lazy is synchronized by default, and that first use may happen on a
     * computation thread.
     */
    private val dialogConfigFlattener by lazy { createDatePickerConfigFlattener(entityFlattenerFactory) }

    private val disposables = CompositeDisposable()

    init {
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // clear disposes pending requests, so their callbacks never run, but leaves the composite
        // usable for later requests.
        disposables.clear()
    }

    override fun openDatePicker(callbackName: String) {
        // The default config is flattened to a string only so it can reuse the parse-and-show path
        // of the other overload.
        val defaultDatePickerConfig = datePickerFactory.defaultConfig
        openDatePicker(callbackName, dialogConfigFlattener.toString(defaultDatePickerConfig))
    }

    override fun openDatePicker(callbackName: String, datePickerConfig: String) {
        // The picker is created and shown after observeOn, so on the main thread. Errors from
        // parsing and errors from the picker's Single both reach JS as this one error.
        disposables += Single
            .just(datePickerConfig)
            .subscribeOn(Schedulers.computation())
            .map { dialogConfigFlattener.fromString(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { showDatePicker(it) }
            .subscribeBy(
                onError = {
                    jsExecutor.executeJsFunctionWithError(
                        callbackName,
                        JsExecutionError("Date Picker config parsing failed")
                    )
                },
                onSuccess = { selectedDate ->
                    jsExecutor.executeJsFunction(callbackName, selectedDate)
                })
    }

    private fun showDatePicker(datePickerConfig: DatePickerConfig): Single<String> {
        return datePickerFactory.create(datePickerConfig)
            .show()
    }
}
