/*
 * Holds the privacy menu's state: a one-shot event naming the legal document to show, the menu
 * button to check first, and the app-version label. Each press handler sets the event at once,
 * while setInitialPolicyType posts it and also picks the matching button id.
 */
package com.ralleria.android.neutron.privacy.internal

import android.view.View
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.privacy.R
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class PrivacyMenuViewModel @Inject constructor(
    appLocalConfig: AppLocalConfig
) : ViewModel() {

    val showLegalContentEvent = SingleLiveEvent<PolicyType>()
    /**
     * Stays View.NO_ID until setInitialPolicyType runs, because only that method writes it.
     */
    var initiallyCheckedButtonId = View.NO_ID
        private set

    /**
     * The version name is passed as the value for the key versionNameAndCode alongside the string
     * resource.
     */
    val appVersion: IText =
        Text.of(
            Text.of(R.string.privacy_menu_app_version),
            mapOf("versionNameAndCode" to Text.of(appLocalConfig.getAppVersionName()))
        )

    fun onPrivacyPolicyPressed() {
        showLegalContentEvent.value = PolicyType.PRIVACY_POLICY
    }

    fun onTermsOfUsePressed() {
        showLegalContentEvent.value = PolicyType.TERMS_CONDITIONS
    }

    fun onRefundFaqPressed() {
        showLegalContentEvent.value = PolicyType.REFUND_FAQ
    }

    /**
     * The arbitration FAQ maps to PRIVACY_POLICY_FAQ, matching item_arbitration_faq in
     * setInitialPolicyType.
     */
    fun onArbitrationFaqPressed() {
        showLegalContentEvent.value = PolicyType.PRIVACY_POLICY_FAQ
    }

    fun onRecentChangesPressed() {
        showLegalContentEvent.value = PolicyType.PRIVACY_POLICY_CHANGES
    }

    fun onCopyrightPressed() {
        showLegalContentEvent.value = PolicyType.COPYRIGHT_NOTICE
    }

    fun setInitialPolicyType(policyType: PolicyType) {
        // postValue delivers later on the main thread, so the button id below is set before
        // observers get the event.
        showLegalContentEvent.postValue(policyType)
        // Any other PolicyType throws IllegalArgumentException, after the event has already been
        // posted.
        initiallyCheckedButtonId = when (policyType) {
            PolicyType.PRIVACY_POLICY -> R.id.item_privacy_policy
            PolicyType.TERMS_CONDITIONS -> R.id.item_terms_of_use
            PolicyType.REFUND_FAQ -> R.id.item_refund_faq
            PolicyType.PRIVACY_POLICY_FAQ -> R.id.item_arbitration_faq
            PolicyType.PRIVACY_POLICY_CHANGES -> R.id.item_recent_changes
            PolicyType.COPYRIGHT_NOTICE -> R.id.item_copyright
            else -> throw IllegalArgumentException("Policy type ${policyType.name} is not among allowed values")
        }
    }
}
