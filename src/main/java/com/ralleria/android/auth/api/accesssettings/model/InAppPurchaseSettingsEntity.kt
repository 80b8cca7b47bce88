/*
 * Carries a list of product identifiers as a Parcelable; the list is written as one string list
 * and rebuilt in the same order.
 */
package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcel
import android.os.Parcelable

data class InAppPurchaseSettingsEntity(
    val productIds: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(productIds)
    }

    companion object CREATOR : Parcelable.Creator<InAppPurchaseSettingsEntity> {
        override fun createFromParcel(parcel: Parcel): InAppPurchaseSettingsEntity {
            // productIds is non-null, so writeToParcel always writes a list and the `!!` holds for
            // parcels it produced.
            val productIds = parcel.createStringArrayList()!!
            return InAppPurchaseSettingsEntity(productIds)
        }

        override fun newArray(size: Int): Array<InAppPurchaseSettingsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
