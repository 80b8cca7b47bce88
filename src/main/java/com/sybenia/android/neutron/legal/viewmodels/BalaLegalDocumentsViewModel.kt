/*
 * Loads the available legal documents once, at construction, and exposes the list, a loading flag
 * and the selected document as LiveData. The load runs on the io scheduler, and its result is
 * applied on the main thread: the list is set, loading is cleared and the first document is
 * selected. Choosing a document updates the selection and emits a navigation event.
 * legalScreenMode decides whether the accept button and version are shown.
 */
package com.sybenia.android.neutron.legal.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.android.neutron.modulesapi.exceptions.BaseExceptionHandler
import com.sybenia.android.neutron.modulesapi.legal.GetAvailablePoliciesUseCase
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.sybenia.shared.livedata.nullableMutableLiveData
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * legalScreenMode is passed through Factory.create.
 */
class BalaLegalDocumentsViewModel(getAvailablePoliciesUseCase: GetAvailablePoliciesUseCase,
                                  exceptionHandler: BaseExceptionHandler,
                                  legalScreenMode: Boolean) : ViewModel(), BalaLegalDocumentsNavigationEventPublisher {

    private val disposables = CompositeDisposable()

    private val _policies: MutableLiveData<List<Pair<PolicyType, Policy>>> = mutableLiveData(emptyList())
    val policies: LiveData<List<Pair<PolicyType, Policy>>>
        get() = _policies

    /**
     * Starts true and is set false only after a successful load, so an error leaves it true.
     */
    private val _loading: NonNullMutableLiveData<Boolean> = mutableLiveData(true)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _policySelected: MutableLiveData<Pair<PolicyType, Policy>> = nullableMutableLiveData()
    val policySelected: LiveData<Pair<PolicyType, Policy>>
        get() = _policySelected

    private val _policyNavigationEvent = SingleLiveEvent<Pair<PolicyType, Policy>>()
    override val policyNavigationEvent: LiveData<Pair<PolicyType, Policy>>
        get() = _policyNavigationEvent

    private val _goBackEvent = SingleLiveEvent<Void>()
    override val goBackEvent: LiveData<Void>
        get() = _goBackEvent

    /**
     * True only once loading has ended and legalScreenMode is set. For example, loading=false with
     * legalScreenMode=false gives false.
     */
    val acceptButtonVisible: LiveData<Boolean> = _loading.map { !it && legalScreenMode }
    val versionVisible = legalScreenMode

    /**
     * This order sets the display order, since the use case keeps input order and drops types
     * without a policy.
     */
    private val policyTypes = listOf(PolicyType.PRIVACY_POLICY, PolicyType.TERMS_CONDITIONS, PolicyType.PRIVACY_POLICY_CHANGES, PolicyType.PRIVACY_POLICY_FAQ, PolicyType.AD_CHOICES_DISCLOSURE)

    init {
        // Errors go to the exception handler. An empty result leaves the selection null through
        // firstOrNull.
        disposables += getAvailablePoliciesUseCase.execute(policyTypes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = exceptionHandler::handleException, onSuccess = {
                    _policies.value = it
                    _loading.value = false
                    _policySelected.value = it.firstOrNull()
                })
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Sets the selection and the navigation event together, so the highlighted document matches
     * the one opened.
     */
    fun showLegalDocument(policy: Pair<PolicyType, Policy>) {
        _policySelected.value = policy
        _policyNavigationEvent.value = policy
    }

    fun goBack() {
        _goBackEvent.call()
    }


    interface Factory : AssistedViewModelFactory {
        fun create(legalScreenMode: Boolean): BalaLegalDocumentsViewModel
    }
}
