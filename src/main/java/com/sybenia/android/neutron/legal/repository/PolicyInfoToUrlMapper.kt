/*
 * Maps each policy type to the matching URL field of the configured policy info, so the repository
 * knows which endpoint to fetch.
 */
package com.sybenia.android.neutron.legal.repository

import com.quadafen.playplex.domain.model.PolicyInfo
import com.quadafen.playplex.domain.model.PolicyType

object PolicyInfoToUrlMapper {
    fun map(policyInfo: PolicyInfo, policyType: PolicyType) =
        when (policyType) {
            PolicyType.PRIVACY_POLICY -> policyInfo.privacyPolicyUrl
            PolicyType.TERMS_CONDITIONS -> policyInfo.termsOfServiceUrl
            PolicyType.COPYRIGHT_NOTICE -> policyInfo.copyrightNoticeUrl
            PolicyType.CLOSED_CAPTIONS -> policyInfo.closedCaptionSupportUrl
            PolicyType.PRIVACY_POLICY_CHANGES -> policyInfo.privacyPolicyChangesUrl
            PolicyType.REFUND_FAQ -> policyInfo.refundFaqUrl
            PolicyType.PRIVACY_POLICY_FAQ -> policyInfo.privacyPolicyFaqsUrl
            PolicyType.AD_CHOICES_DISCLOSURE -> policyInfo.adChoicesDisclosureUrl
            PolicyType.TV_RATINGS -> policyInfo.tvRatingsUrl
            // Because this throws instead of returning an empty string, an UNKNOWN type never
            // reaches the Policy.NONE branch, and the exception escapes getPolicy directly rather
            // than as a Single error.
            PolicyType.UNKNOWN -> throw IllegalArgumentException("Unsupported Policy endpoint selected")
        }
}
