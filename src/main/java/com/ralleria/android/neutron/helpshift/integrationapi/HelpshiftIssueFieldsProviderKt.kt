@file:JvmName("HelpshiftIssueFieldsProviderKt")

package com.ralleria.android.neutron.helpshift.integrationapi

/**
 * Field names; some differ from the constant name, e.g. COUNTRY_CODE uses location and PAVS_COUNT
 * uses play_along.
 */
const val SUBSCRIBER = "subscriber"
const val SUBSCRIPTION_TYPE = "subscriptiontype"
const val SUBSCRIPTION_LENGTH = "subscription_length"
const val COUNTRY_CODE = "location"
const val BRAND = "brand"
const val TIME_ZONE = "time_zone"
const val PAVS_COUNT = "play_along"
const val LAST_GAME = "last_game"
const val LAST_VIDEO = "last_video"
const val LAST_ERROR = "error_message"
