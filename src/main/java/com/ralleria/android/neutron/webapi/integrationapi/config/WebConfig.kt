/*
 * Holds the web component's setup: app name, auth group, purchasable product ids and origin. It
 * implements Parcelable by hand, so writeToParcel and CREATOR must handle the fields in the same
 * order. The origin is sent as its enum name and rebuilt with valueOf.
 */
package com.ralleria.android.neutron.webapi.integrationapi.config

import android.os.Parcel
import android.os.Parcelable

data class WebConfig(
    val appName: String,
    val authGroup: String,
    val inAppPurchaseProductIds: List<String>,
    val origin: ComponentOrigin = ComponentOrigin.OTHER
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebConfig> = object : Parcelable.Creator<WebConfig> {
            // Reads the fields in the order writeToParcel wrote them. The !! calls throw if a
            // value comes back null, and valueOf throws if the name matches no ComponentOrigin
            // constant.
            override fun createFromParcel(parcel: Parcel) = WebConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                ComponentOrigin.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<WebConfig>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(authGroup)
        parcel.writeStringList(inAppPurchaseProductIds)
        // The name is written instead of the ordinal, so reading still works if the enum constants
        // are reordered.
        parcel.writeString(origin.name)
    }
}
