/*
 * Maps each ApiType to an endpoint string resource and an auth environment. Only LIVE gets
 * PRODUCTION; every other type takes the STAGING default.
 */
package com.ralleria.android.neutron.core.settings

import com.ralleria.android.neutron.core.R
import com.quadafen.playplex.settings.dev.ApiType
import com.quadafen.playplex.settings.dev.AuthEnvironment

/**
 * The constructor is private, so instances come only from fromApiType.
 */
internal class NeutronApiType private constructor(
    val endpointUrlResId: Int,
    val authEnvironment: AuthEnvironment = AuthEnvironment.STAGING
) {
    companion object {
        fun fromApiType(apiType: ApiType): NeutronApiType {
            // The when expression has no else branch, so a new ApiType value will not compile
            // until it is mapped here.
            return when (apiType) {
                ApiType.LIVE -> NeutronApiType(R.string.api_type_live, AuthEnvironment.PRODUCTION)
                ApiType.QA -> NeutronApiType(R.string.api_type_qa)
                ApiType.DEV -> NeutronApiType(R.string.api_type_dev)
                ApiType.STAGING -> NeutronApiType(R.string.api_type_staging)
                ApiType.LOCALHOST -> NeutronApiType(R.string.api_type_localhost)
            }
        }
    }
}
