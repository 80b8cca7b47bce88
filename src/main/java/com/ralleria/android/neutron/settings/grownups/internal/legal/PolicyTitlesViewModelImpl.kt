/*
 * Loads the display title of each legal policy type and exposes it as LiveData for the settings
 * screen. Construction immediately starts one request per policy type through GetPolicyUseCase.
 * Each result is delivered on the main thread into its matching LiveData. Titles start empty and
 * stay empty if a request fails. All subscriptions are collected in one CompositeDisposable that
 * is cleared with the ViewModel.
 */
package com.ralleria.android.neutron.settings.grownups.internal.legal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.sybenia.android.neutron.modulesapi.legal.GetPolicyUseCase
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel
import com.quadafen.playplex.domain.model.PolicyType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import timber.log.Timber

class PolicyTitlesViewModelImpl @Inject constructor(private val policyUseCase: GetPolicyUseCase) :
    PolicyTitlesViewModel() {

    /**
     * Every title starts as "" so observers see a non-null value before the matching request
     * succeeds.
     */
    override val privacyPolicyTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val termsOfUseTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val copyrightNoticeTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val closedCaptionTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val adChoicesTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val tvRatingTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val arbitrationFaqTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val refundFaqTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    override val privacyPolicyChangesTitle: NonNullMutableLiveData<String> = mutableLiveData("")
    /**
     * Derived from the title rather than a flag: refund FAQ counts as visible only once a
     * non-empty title arrives, and stays false if loading fails or returns "".
     */
    override val isRefundFaqVisible: LiveData<Boolean> = refundFaqTitle.map { it.isNotEmpty() }

    private val disposables = CompositeDisposable()

    /**
     * Requests start as soon as the ViewModel is constructed, so the titles begin loading before
     * any observer attaches.
     */
    init {
        initButtonLabelContent()
    }

    /**
     * Clearing disposes pending requests, so late results do not write into the LiveData of a
     * cleared ViewModel.
     */
    override fun onCleared() {
        disposables.clear()
    }

    private fun initButtonLabelContent() {
        setValueOn(PolicyType.PRIVACY_POLICY, privacyPolicyTitle)
        // The arbitration FAQ title comes from PolicyType.PRIVACY_POLICY_FAQ, and
        // privacyPolicyChangesTitle comes from PRIVACY_POLICY_CHANGES.
        setValueOn(PolicyType.PRIVACY_POLICY_FAQ, arbitrationFaqTitle)
        setValueOn(PolicyType.PRIVACY_POLICY_CHANGES, privacyPolicyChangesTitle)
        setValueOn(PolicyType.TERMS_CONDITIONS, termsOfUseTitle)
        setValueOn(PolicyType.COPYRIGHT_NOTICE, copyrightNoticeTitle)
        setValueOn(PolicyType.CLOSED_CAPTIONS, closedCaptionTitle)
        setValueOn(PolicyType.AD_CHOICES_DISCLOSURE, adChoicesTitle)
        setValueOn(PolicyType.TV_RATINGS, tvRatingTitle)
        setValueOn(PolicyType.REFUND_FAQ, refundFaqTitle)
    }

    /**
     * Each policy type has its own independent subscription, so titles may arrive in any order and
     * one failure leaves the others unaffected.
     */
    private fun setValueOn(policyType: PolicyType, livaData: MutableLiveData<String>) {
        // Switching to the main thread is needed because onSuccess sets LiveData.value, which must
        // be called on the main thread.
        val single = policyUseCase.execute(policyType).observeOn(AndroidSchedulers.mainThread())
        single
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { livaData.value = it.title }
            )
            .addTo(disposables)
    }
}
