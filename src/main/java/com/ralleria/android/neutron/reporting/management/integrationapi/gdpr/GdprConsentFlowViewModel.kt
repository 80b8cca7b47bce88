/*
 * Turns trigger events from the repository into a one-shot UI event on the main thread. It reports
 * the user's outcome by completing the repository's completion subject, which releases whatever
 * waits on processConsentUpdate.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.gdpr

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class GdprConsentFlowViewModel @Inject constructor(
    private val gdprConsentFlowRepository: GdprConsentFlowRepository
) : ViewModel() {

    val startConsentFlow = SingleLiveEvent<Void>()

    private val disposables = CompositeDisposable()

    init {
        // Subscribed from construction until onCleared; because PublishSubject does not replay,
        // triggers emitted before this subscription are missed.
        disposables += gdprConsentFlowRepository.consentFlowTriggerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                startConsentFlow.call()
            }
    }

    /**
     * Ends the flow the same way as onNoticeSkipped, by completing the shared subject.
     */
    fun onConsentUpdated(isConsentAccepted: Boolean) {
        gdprConsentFlowRepository.consentFlowCompletedSubject.onComplete()
    }

    fun onNoticeSkipped() {
        gdprConsentFlowRepository.consentFlowCompletedSubject.onComplete()
    }

    override fun onCleared() {
        // Disposing the subscription stops the singleton repository from calling into this cleared
        // ViewModel.
        disposables.clear()
    }
}
