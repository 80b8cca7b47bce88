/*
 * Pairs an access flow type with its settings in one Parcelable value.
 */
package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccessFlowRoot(
    val type: AccessFlowType,
    val settings: AccessSettingsEntity
) : Parcelable
