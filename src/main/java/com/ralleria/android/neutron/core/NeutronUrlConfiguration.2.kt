package com.ralleria.android.neutron.core

private const val CONFIG_BFF_PATH = "api/bff/mobile/1.0/config"
private const val CONFIG_NEUTRON_PATH = "feeds/networkapp/intl/main/{api}"
const val DEVICE_TYPE = "deviceType"
const val DEVICE_WIDTH = "deviceWidth"
const val PARAM_AUTH_SESSION_ID = "authSessionId"
const val PARAM_FIRST_INSTALLED_APP_VERSION = "profile.firstInstalledAppVersion"
const val PARAM_IS_AUTHORIZED = "profile.isAuthorized"
const val PARAM_STORE = "store"

/**
 * Names of the config query parameters. The literal "authSessionId" is the same key as
 * PARAM_AUTH_SESSION_ID.
 */
internal val CONFIG_QUERY_PARAMS = listOf(
    "brand",
    "platform",
    PARAM_STORE,
    "region",
    "version",
    "authSessionId",
    PARAM_FIRST_INSTALLED_APP_VERSION,
    PARAM_IS_AUTHORIZED,
    DEVICE_TYPE,
    DEVICE_WIDTH
)
