/*
 * App identity fields carried inside every event package.
 */
package com.ralleria.android.eden.internal.model

internal data class AppContext(
    val appId: String,
    val appName: String,
    val brand: String,
    val platform: String
)
