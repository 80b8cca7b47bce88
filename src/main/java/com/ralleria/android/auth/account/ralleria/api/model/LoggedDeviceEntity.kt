/*
 * Describes a device by its name, device id and last login Instant.
 */
package com.ralleria.android.auth.account.ralleria.api.model

import org.threeten.bp.Instant

data class LoggedDeviceEntity(
    val name: String,
    val lastLoggedIn: Instant,
    val deviceId: String
)
