/*
 * Decides which legal entries and dividers appear by combining feature switches from legalConfig
 * with policy data from appConfiguration. An entry is visible only when its switch is on and its
 * policy URL is non-empty; GDPR is the exception and uses a configuration flag instead of a URL.
 * The separator methods build on the entry methods, so a divider shows only when some later entry
 * in a fixed order is visible. Nothing is cached: every call re-reads both injected objects.
 */
package com.ralleria.android.neutron.settings.grownups.internal.legal

import com.ralleria.android.neutron.modulesapi.settings.LegalConfig
import com.ralleria.android.neutron.modulesapi.settings.atLeastOneItemEnabled
import com.quadafen.playplex.domain.model.AppConfiguration

import javax.inject.Inject

class LegalItemsVisibilityConfigImpl @Inject constructor(
    private val legalConfig: LegalConfig,
    private val appConfiguration: AppConfiguration
) : LegalItemsVisibilityConfig {
    /**
     * The section flag is computed from legalConfig alone, without the URL or GDPR checks that the
     * individual entries apply.
     */
    override fun getLegalSectionVisible() =
        legalConfig.atLeastOneItemEnabled

    /**
     * Example: termsOfUseEnabled is true but termsOfServiceUrl is "" gives false, so the entry
     * hides rather than linking to an empty URL.
     */
    override fun getTermsOfUseVisible() =
        legalConfig.termsOfUseEnabled
            && appConfiguration.policyInfo.termsOfServiceUrl.isNotEmpty()

    override fun getPrivacyPolicyVisible() =
        legalConfig.privacyPolicyEnabled
            && appConfiguration.policyInfo.privacyPolicyUrl.isNotEmpty()

    override fun getCopyrightNoticeVisible() =
        legalConfig.copyrightNoticeEnabled
            && appConfiguration.policyInfo.copyrightNoticeUrl.isNotEmpty()

    override fun getLegalUpdatesOverviewVisible() =
        legalConfig.legalUpdatesOverviewEnabled
            && appConfiguration.policyInfo.privacyPolicyChangesUrl.isNotEmpty()

    override fun getArbitrationFaqVisible() =
        legalConfig.arbitrationFaqsEnabled
            && appConfiguration.policyInfo.privacyPolicyFaqsUrl.isNotEmpty()

    override fun getClosedCaptioningVisible() =
        legalConfig.closedCaptioningEnabled
            && appConfiguration.policyInfo.closedCaptionSupportUrl.isNotEmpty()

    override fun getAdChoicesVisible() =
        legalConfig.adChoicesEnabled
            && appConfiguration.policyInfo.adChoicesDisclosureUrl.isNotEmpty()

    override fun getTvRatingVisible() =
        legalConfig.tvRatingsEnabled
            && appConfiguration.policyInfo.tvRatingsUrl.isNotEmpty()

    /**
     * Unlike the other entries, GDPR checks no URL; it needs both the consent-controls switch and
     * appConfiguration.isGdprEnabled.
     */
    override fun getGdprVisible() =
        legalConfig.privacyConsentControlsEnabled && appConfiguration.isGdprEnabled

    override fun getTermsOfUseSeparatorVisible(): Boolean =
        getPrivacyPolicyVisible()
            || getCopyrightNoticeVisible()
            || getLegalUpdatesOverviewVisible()
            || getArbitrationFaqVisible()
            || getClosedCaptioningVisible()
            || getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getPrivacyPolicySeparatorVisible(): Boolean =
        getCopyrightNoticeVisible()
            || getLegalUpdatesOverviewVisible()
            || getArbitrationFaqVisible()
            || getClosedCaptioningVisible()
            || getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getCopyrightNoticeSeparatorVisible(): Boolean =
        getLegalUpdatesOverviewVisible()
            || getArbitrationFaqVisible()
            || getClosedCaptioningVisible()
            || getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getLegalUpdatesOverviewSeparatorVisible(): Boolean =
        getArbitrationFaqVisible()
            || getClosedCaptioningVisible()
            || getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getArbitrationFaqSeparatorVisible(): Boolean =
        getClosedCaptioningVisible()
            || getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getClosedCaptioningSeparatorVisible(): Boolean =
        getAdChoicesVisible()
            || getTvRatingVisible()
            || getGdprVisible()

    override fun getAdChoicesSeparatorVisible(): Boolean =
        getTvRatingVisible()
            || getGdprVisible()

    override fun getTvRatingSeparatorVisible(): Boolean =
        getGdprVisible()

    /**
     * GDPR is last in the order, so nothing can follow it.
     */
    override fun getGdprSeparatorVisible(): Boolean =
        false
}
