/*
 * Holds the parcelable launch arguments for the onboarding screen: page URL, full-screen flag, web
 * config, optional follow-up intent and the result code to use on close.
 */
package com.ralleria.android.neutron.onboarding.internal.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OnboardingActivityArguments(
    val url: String,
    val isFullScreen: Boolean,
    val webConfig: WebConfig,
    val navigationPendingIntent: Intent? = null,
    val closeResultCode: Int = Activity.RESULT_CANCELED
) : Parcelable
