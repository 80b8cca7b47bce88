/*
 * Parcelable sign-in outcome recording whether the user ended up authorized.
 */
package com.ralleria.android.neutron.modulesapi.account

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountSignInResult(
    val isAuthorized: Boolean
) : Parcelable
