/*
 * Runs the accept use case on the io scheduler and, on success, fires a navigation event on the
 * main thread for the screen to observe. Its subscriptions live in a composite disposable that is
 * cleared with the view model.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.bala.AcceptBalaUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BalaAcceptViewModel @Inject constructor(private val acceptBalaUseCase: AcceptBalaUseCase): ViewModel(), BalaAcceptNavigationEventPublisher {

    private val _acceptBalaEvent = SingleLiveEvent<Void>()
    override val acceptBalaEvent: LiveData<Void>
        get() = _acceptBalaEvent
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposes any pending request, so a late result can't post an event after the view model
        // is cleared.
        disposables.clear()
    }

    fun acceptConditions() {
        // The empty error handler means a failed acceptance emits no event. Each call adds a new
        // subscription, so repeated calls run the use case again.
        disposables += acceptBalaUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { _acceptBalaEvent.call() }, onError = { })
    }
}
