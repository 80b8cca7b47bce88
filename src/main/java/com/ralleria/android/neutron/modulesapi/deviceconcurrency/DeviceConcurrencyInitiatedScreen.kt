/*
 * Closed Parcelable set of two singleton screen markers, SettingsScreen and AlertScreen, passable
 * between Android components.
 */
package com.ralleria.android.neutron.modulesapi.deviceconcurrency

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class DeviceConcurrencyInitiatedScreen : Parcelable {

    @Parcelize
    object SettingsScreen : DeviceConcurrencyInitiatedScreen()

    @Parcelize
    object AlertScreen : DeviceConcurrencyInitiatedScreen()
}
