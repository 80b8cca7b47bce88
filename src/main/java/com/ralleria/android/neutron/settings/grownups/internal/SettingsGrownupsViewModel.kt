/*
 * Backs the grown-ups settings screen by turning each tap into a one-shot event that the screen
 * observes and acts on. Legal items all post a PolicyType to one shared event, while the other
 * actions fire events that carry no value. Both visibility config interfaces are delegated to the
 * injected objects, so the screen can ask this view model which legal and support items to show.
 * The app version label is built once, when the view model is created.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel
import com.ralleria.android.neutron.modulesapi.common.IText
import com.ralleria.android.neutron.settings.grownups.R
import com.ralleria.android.neutron.settings.grownups.internal.legal.LegalItemsVisibilityConfig
import com.ralleria.android.neutron.settings.grownups.internal.support.CustomerSupportItemsVisibilityConfig
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class SettingsGrownupsViewModel @Inject constructor(
    appLocalConfig: AppLocalConfig,
    private val legalItemsVisibilityConfig: LegalItemsVisibilityConfig,
    private val customerSupportItemsVisibilityConfig: CustomerSupportItemsVisibilityConfig,
) : ViewModel(), LegalItemsVisibilityConfig by legalItemsVisibilityConfig, CustomerSupportItemsVisibilityConfig by customerSupportItemsVisibilityConfig {

    /**
     * These Void events carry no payload and are fired with call(), so observers react only to the
     * event having happened.
     */
    val contactCustomerSupport = SingleLiveEvent<Void>()
    val showMessagingCenter = SingleLiveEvent<Void>()
    val showManagePreferences = SingleLiveEvent<Void>()
    val showHelpshiftFaq = SingleLiveEvent<Void>()
    val showSuccessfulSignInMessage = SingleLiveEvent<Void>()
    val goBack = SingleLiveEvent<Void>()
    /**
     * All legal taps share this one event, and the observer chooses the content from the
     * PolicyType it receives.
     */
    val showLegalContent = SingleLiveEvent<PolicyType>()

    /**
     * The view model never assigns this itself, so it must be set from outside before anything
     * reads it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var badgeViewModel: BadgeViewModel
    /**
     * Wraps the version string resource in an outer text whose placeholder "versionNameAndCode" is
     * filled with the config's version name and code.
     */
    val versionNameAndCode: IText = Text.of(
        Text.of(R.string.settings_app_version),
        mapOf("versionNameAndCode" to Text.of(appLocalConfig.getAppVersionNameAndCode()))
    )

    fun onPrivacyPolicyPressed() {
        showLegalContent.value = PolicyType.PRIVACY_POLICY
    }

    fun onTermsOfUsePressed() {
        showLegalContent.value = PolicyType.TERMS_CONDITIONS
    }

    /**
     * The legal updates overview opens the PRIVACY_POLICY_CHANGES content.
     */
    fun onLegalUpdatesOverviewPressed() {
        showLegalContent.value = PolicyType.PRIVACY_POLICY_CHANGES
    }

    fun onCopyrightNoticePressed() {
        showLegalContent.value = PolicyType.COPYRIGHT_NOTICE
    }

    /**
     * The arbitration FAQ item maps to PRIVACY_POLICY_FAQ.
     */
    fun onArbitrationFAQPressed() {
        showLegalContent.value = PolicyType.PRIVACY_POLICY_FAQ
    }

    fun onClosedCaptioningPressed() {
        showLegalContent.value = PolicyType.CLOSED_CAPTIONS
    }

    fun onAdChoicesPressed() {
        showLegalContent.value = PolicyType.AD_CHOICES_DISCLOSURE
    }

    fun onTvRatingsPressed() {
        showLegalContent.value = PolicyType.TV_RATINGS
    }

    /**
     * The GDPR item opens the manage-preferences flow rather than posting to showLegalContent.
     */
    fun onGdprPressed() {
        showManagePreferences.call()
    }

    fun onContactSupport() {
        contactCustomerSupport.call()
    }

    fun onHelpshiftMessagingCenter() {
        showMessagingCenter.call()
    }

    fun onFAQPressed() {
        showHelpshiftFaq.call()
    }

    fun onBackPressed() {
        goBack.call()
    }

    fun onSuccessfulSignInReceived() {
        showSuccessfulSignInMessage.call()
    }
}
