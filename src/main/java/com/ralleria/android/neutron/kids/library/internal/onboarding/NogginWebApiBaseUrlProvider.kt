/*
 * Supplies a fixed base URL string to the web API configuration, and offers a factory that builds
 * an instance bound to the production constant.
 */
package com.ralleria.android.neutron.kids.library.internal.onboarding

import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider

class NogginWebApiBaseUrlProvider(private val url: String) : WebApiBaseUrlProvider {

    override fun getBaseUrl(): String {
        return url
    }

    companion object {
        fun createProductionUrlProvider() = NogginWebApiBaseUrlProvider(PROD_BASE_URL)
    }
}

const val PROD_BASE_URL = "https://onboarding.kids.example/#/"
