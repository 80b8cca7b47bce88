/*
 * Flattens the app-wide context in AppContextData into string pairs under the "v."-prefixed keys
 * declared below, for use as Adobe context data. Account, profile, profile-state and
 * age-subprofile IDs fall back to fixed placeholder text when missing, so those four keys are
 * always present. Every other key appears only when its value is non-null. JvmName makes Java
 * callers reach these members through an AppContextDataExt class.
 */
@file:JvmName("AppContextDataExt")

package com.quadafen.android.bento.adobecommons

import com.quadafen.android.bento.core.AppContextData

/**
 * Null-valued pairs are filtered out before toMap, which keeps the listed order. For example, if
 * navId and accountId are both null, the map has no v.navID entry and maps v.accountID to "Not
 * Applicable". The value type stays String? even though no null survives the filter.
 */
fun AppContextData.toAdobeContextData(): Map<String, String?> =
        sequenceOf(
                NAV_ID to navId,
                AUTH_SUITE_ID to deviceId,
                ACCOUNT_ID to accountId.orDefault("Not Applicable"),
                PROFILE_ID to profileId.orDefault("No Profile ID"),
                PROFILE_ID_STATE to profileIdState.orDefault("Information not available"),
                AGE_SUBPROFILE_ID to ageSubprofileId.orDefault("Not Applicable"),
                REG_STATUS to regStatus,
                SUBSCRIPTION_SKU to subscriptionSku,
                SUBSCRIPTION_ID to subscriptionId,
                TVE_MVPD to tveMvpd,
                SUBSCRIPTION_STATUS to subscriptionStatus,
                TVE_USRSTAT to tveUsrStat,
                OFFLINE_MODE to offlineMode,
                APP_NAME to appName,
                COPPA to coppa,
                CMS_PLATFORM to platform,
                CMS_BRAND to brand,
                CMS_LANG to language,
                CMS_REGION to region
        )
                .filter { (_, value) -> value != null }
                .toMap()

/**
 * Gives a non-null result, which is why the four keys that use it can never be dropped by the null
 * filter.
 */
private fun String?.orDefault(defaultValue: String): String = this ?: defaultValue

const val NAV_ID = "v.navID"
const val AUTH_SUITE_ID = "v.authSuiteID"
const val ACCOUNT_ID = "v.accountID"
const val PROFILE_ID = "v.profileID"
const val PROFILE_ID_STATE = "v.profileIDstate"
const val AGE_SUBPROFILE_ID = "v.ageSubprofileID"
const val REG_STATUS = "v.regStatus"
const val SUBSCRIPTION_SKU = "v.subscriptionSKU"
const val SUBSCRIPTION_ID = "v.subscriptionID"
const val TVE_MVPD = "v.tvemvpd"
const val SUBSCRIPTION_STATUS = "v.subscriptionStatus"
const val TVE_USRSTAT = "v.tveusrstat"
const val OFFLINE_MODE = "v.offlineMode"
const val APP_NAME = "v.appName"
const val COPPA = "v.coppa"
const val CMS_PLATFORM = "v.cmsPlatform"
const val CMS_BRAND = "v.cmsBrand"
const val CMS_LANG = "v.cmsLanguage"
const val CMS_REGION = "v.cmsRegion"
