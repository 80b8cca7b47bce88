/*
 * Groups LoggedDeviceEntity items into one response object; the list may be empty.
 */
package com.ralleria.android.auth.account.ralleria.api.model

data class LoggedDevicesResponseEntity(
    val devices: List<LoggedDeviceEntity>
)
