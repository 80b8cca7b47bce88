/*
 * Holds a promo code's display name, the platform the account was created on, and its start and
 * end instants. The nested Platform enum ties each constant to a lowercase backend string.
 */
package com.ralleria.android.auth.api.freepreview.model

import com.ralleria.android.json.annotation.UseToStringAsJsonName
import org.threeten.bp.Instant

/**
 * Free Promo Code details model
 */
data class PromoCodeDetails(
    val displayName: String,
    val accountCreationPlatformCode: Platform,
    val startDate: Instant,
    val endDate: Instant
) {
    /**
     * This enumerator is using backend values in [Enum.toString]
     */
    @UseToStringAsJsonName
    enum class Platform(private val backendValue: String) {
        AMAZON("amazon"),
        ANDROID("android"),
        HTML5("html5"),
        IOS("ios"),
        ROKU("roku"),
        TVOS("tvos"),
        WEB("web");

        /**
         * Returns backendValue instead of the constant name, so TVOS prints as "tvos" rather than
         * "TVOS".
         */
        override fun toString(): String {
            return backendValue
        }
    }
}
