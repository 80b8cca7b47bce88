/*
 * Parcelable launch argument for the activity, holding an optional deeplink that is passed to
 * content navigation after a successful result.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import android.os.Parcelable

import com.ralleria.android.neutron.modulesapi.common.DeeplinkData

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountConnectActivityArgument(
    val deeplinkData: DeeplinkData?
) : Parcelable
