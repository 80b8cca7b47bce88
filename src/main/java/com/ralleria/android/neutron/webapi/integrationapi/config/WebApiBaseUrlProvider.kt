/*
 * A single getter for the base URL string; implementations choose its value.
 */
package com.ralleria.android.neutron.webapi.integrationapi.config

/**
 * Base address of the hosted web app (onboarding, paywall, grown-ups pages).
 */
interface WebApiBaseUrlProvider {
    fun getBaseUrl(): String
}
