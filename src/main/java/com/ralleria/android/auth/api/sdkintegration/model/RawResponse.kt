/*
 * Keeps parsed data, non-null by the T : Any bound, beside its raw text.
 */
package com.ralleria.android.auth.api.sdkintegration.model

data class RawResponse<T : Any>(
    val parsedData: T,
    val rawData: String
)
