/*
 * Builds the legal text for an in-app purchase picker once, at construction, by filling a string
 * pattern with store-specific wording and attaching click handlers to its terms-of-use and
 * privacy-policy parts. The store name and cancel instructions use the Amazon strings when the
 * device is detected as Amazon, and the Google strings otherwise. A click on either part first
 * reports an analytics event through LegalTextReporter, then opens the matching legal content
 * through the settings navigator.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext

import com.sybenia.shared.android.device.AmazonDeviceDetector
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.commons.utils.LegalTextBuilder
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class InAppPurchaseLegalTextViewModel @Inject constructor(
    legalTextBuilder: LegalTextBuilder,
    private val reporter: LegalTextReporter,
    private val settingsNavigator: SettingsNavigator,
    private val amazonDeviceDetector: AmazonDeviceDetector
) {
    private val legalTextPattern = Text.of(R.string.auth_picker_legal_text)
    private val termsOfUseNameCharSequence = Text.of(R.string.auth_picker_legal_text_terms_of_use)
    private val trackPrivacyPolicyCharSequence = Text.of(R.string.auth_picker_legal_text_privacy_policy)

    /**
     * Kotlin initializes properties in declaration order, so the pattern and the two link texts
     * must stay declared above this property, or they would still be null when it is built.
     */
    val legalText: CharSequence =
        legalTextBuilder.buildLegalText(
            legalText = Text.of(
                legalTextPattern,
                mapOf(
                    "appStore" to Text.of(getAppStoreResId()),
                    "cancelInstructions" to Text.of(getCancelInstructionsResId())
                )
            ),
            privacyPolicyText = trackPrivacyPolicyCharSequence,
            termsOfUseText = termsOfUseNameCharSequence,
            appNameText = Text.of(R.string.auth_app_name),
            onTermsOfUseClick = this::onTermOfUseClick,
            onPrivacyPolicyClick = this::onPrivacyPolicyClick
        )

    /**
     * The pattern's "appStore" and "cancelInstructions" keys are filled from this helper and the
     * next one, and both branch on the same detector check.
     */
    private fun getAppStoreResId() = if (amazonDeviceDetector.isAmazonDevice()) {
        R.string.auth_picker_legal_text_app_store_amazon
    } else {
        R.string.auth_picker_legal_text_app_store_google
    }

    private fun getCancelInstructionsResId() = if (amazonDeviceDetector.isAmazonDevice()) {
        R.string.auth_picker_legal_text_cancel_instructions_amazon
    } else {
        R.string.auth_picker_legal_text_cancel_instructions_google
    }

    private fun onTermOfUseClick() {
        reporter.onTermsOfUseClick()
        settingsNavigator.showLegalContent(PolicyType.TERMS_CONDITIONS, null)
    }

    private fun onPrivacyPolicyClick() {
        reporter.onPrivacyPolicyClick()
        settingsNavigator.showLegalContent(PolicyType.PRIVACY_POLICY, null)
    }
}
