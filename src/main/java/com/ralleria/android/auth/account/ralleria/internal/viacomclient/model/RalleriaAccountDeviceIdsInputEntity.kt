/*
 * Wraps a list of device ids as one input value.
 */
package com.ralleria.android.auth.account.ralleria.internal.viacomclient.model

data class RalleriaAccountDeviceIdsInputEntity(
    val deviceIds: List<String>
)
