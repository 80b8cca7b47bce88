/*
 * Pairs a batch ID with an optional response code, which defaults to null.
 */
package com.ralleria.android.neutron.downloadmanager.internal

data class InvalidBatch(
    val batchId: String,
    val responseCode: Int? = null
)
