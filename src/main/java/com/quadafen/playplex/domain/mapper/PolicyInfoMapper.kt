/*
 * Converts a nullable app configuration response into a PolicyInfo, so callers never see nulls:
 * missing URLs become empty strings.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.AppConfigurationAPI
import com.quadafen.playplex.domain.model.PolicyInfo

object PolicyInfoMapper {
    fun map(apiItem: AppConfigurationAPI?): PolicyInfo {
        // Arguments are positional and must follow PolicyInfo's parameter order; a missing
        // timestamp becomes 0L.
        return PolicyInfo(apiItem?.privacyPolicyChangesUrl ?: "",
            apiItem?.refundFaqUrl ?: "",
            apiItem?.privacyPolicyFaqsUrl ?: "",
            apiItem?.balaLatestUpdatedTimeStamp ?: 0L,
            apiItem?.closedCaptionSupportUrl ?: "",
            apiItem?.copyrightNoticeUrl ?: "",
            apiItem?.privacyPolicyUrl ?: "",
            apiItem?.termsOfServiceUrl ?: "",
            apiItem?.adChoicesDisclosureUrl ?: "",
            apiItem?.tvRatingsUrl ?: "")
    }
}
