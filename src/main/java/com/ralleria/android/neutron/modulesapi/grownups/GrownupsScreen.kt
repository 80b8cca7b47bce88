/*
 * Parcelable enum of the two grown-ups screens, so the chosen screen can be put in a Parcel.
 */
package com.ralleria.android.neutron.modulesapi.grownups

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
enum class GrownupsScreen : Parcelable {
    ACCOUNT,
    DOWNLOADS

}
