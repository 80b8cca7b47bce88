/*
 * Parcelable sign-in result; by default it has no logo URL and reports no subscription.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuccessfulSignIn(
    val providerLogoUrl: String? = null,
    val hasSuccessfullySubscribed: Boolean = false
) : Parcelable
