/*
 * Drives a legal document screen by exposing loading state, title and content as LiveData, plus a
 * back event. A supplied policy is shown at once; otherwise the use case loads it by type, the
 * result is observed on the main thread, success fills the UI and errors go to the exception
 * handler. Every load subscription is kept in one CompositeDisposable that is cleared with the
 * ViewModel.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler
import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class LegalDocumentViewModel @Inject constructor(
    private val policyUseCase: GetPolicyUseCase,
    private val exceptionHandler: BaseExceptionHandler,
) : ViewModel(), LegalDocumentNavigationEventPublisher {

    private val disposables = CompositeDisposable()

    /**
     * Starts true so the screen reads as loading until updateUI sets it false; nothing sets it
     * back to true.
     */
    private val _contentLoading: NonNullMutableLiveData<Boolean> = mutableLiveData(true)
    val contentLoading: LiveData<Boolean> get() = _contentLoading

    private val _title: NonNullMutableLiveData<String> = mutableLiveData("")
    val title: LiveData<String> get() = _title

    private val _content: MutableLiveData<String> = mutableLiveData("")
    val content: LiveData<String> get() = _content

    private val _goBackEvent = SingleLiveEvent<Void>()
    override val goBackEvent: LiveData<Void> = _goBackEvent

    /**
     * Clearing disposes pending loads, so a late result cannot reach updateUI after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    // Shows the given policy directly, or loads it by type when it is missing.
    fun showPolicy(policy: Pair<PolicyType, Policy?>) =
        policy.second?.let { updateUI(it) } ?: getPolicy(policy.first).addTo(disposables)

    fun goBack() = _goBackEvent.call()

    /**
     * Uses setValue, so it must run on the main thread; loading is turned off only after content
     * and title are set.
     */
    private fun updateUI(policy: Policy) {
        _content.value = policy.content
        _title.value = policy.title
        _contentLoading.value = false
    }

    /**
     * On error the loading flag stays true, since only onSuccess reaches updateUI.
     */
    private fun getPolicy(policyType: PolicyType): Disposable =
        policyUseCase.execute(policyType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = ::updateUI,
                onError = exceptionHandler::handleException
            )
}
