/*
 * Declares the visibility queries for the grown-ups legal settings section. There is one flag for
 * the section as a whole, one per legal entry, and one per entry's separator, so a screen can show
 * or hide each entry and its divider independently.
 */
package com.ralleria.android.neutron.settings.grownups.internal.legal

interface LegalItemsVisibilityConfig {
    fun getLegalSectionVisible(): Boolean

    fun getTermsOfUseVisible(): Boolean
    fun getPrivacyPolicyVisible(): Boolean
    fun getCopyrightNoticeVisible(): Boolean
    fun getLegalUpdatesOverviewVisible(): Boolean
    fun getArbitrationFaqVisible(): Boolean
    fun getClosedCaptioningVisible(): Boolean
    fun getAdChoicesVisible(): Boolean
    fun getTvRatingVisible(): Boolean
    fun getGdprVisible(): Boolean

    /**
     * Separator flags are separate queries from the entry flags above, so an entry can be shown
     * while its divider is hidden.
     */
    fun getTermsOfUseSeparatorVisible(): Boolean
    fun getPrivacyPolicySeparatorVisible(): Boolean
    fun getCopyrightNoticeSeparatorVisible(): Boolean
    fun getLegalUpdatesOverviewSeparatorVisible(): Boolean
    fun getArbitrationFaqSeparatorVisible(): Boolean
    fun getClosedCaptioningSeparatorVisible(): Boolean
    fun getAdChoicesSeparatorVisible(): Boolean
    fun getTvRatingSeparatorVisible(): Boolean
    fun getGdprSeparatorVisible(): Boolean
}
