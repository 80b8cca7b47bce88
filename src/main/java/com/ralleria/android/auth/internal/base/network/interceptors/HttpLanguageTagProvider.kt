/*
 * Single-method source of the language tag sent with requests.
 */
package com.ralleria.android.auth.internal.base.network.interceptors

/**
 * The value of the Accept-Language header, such as "en-US".
 */
interface HttpLanguageTagProvider {

    fun getLanguageTag(): String
}
