/*
 * Holds the start parameters for a container screen and parcels them by hand: the URL, then the
 * type name, then a presence flag followed by the optional ItemInfo. createFromParcel reads the
 * fields in that same order, so the two methods must change together.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

import android.os.Parcel
import android.os.Parcelable

data class InitialContainerConfig(
    val screenUrl: String,
    val containerType: ContainerType,
    val itemInfo: ItemInfo? = null
) : Parcelable {

    val isOffline: Boolean
        get() = containerType == ContainerType.OFFLINE

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenUrl)
        parcel.writeString(containerType.name)
        // Writes 1 or 0 first so the reader knows whether ItemInfo fields follow.
        if (itemInfo != null) {
            parcel.writeInt(1)
            itemInfo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<InitialContainerConfig> {
        override fun createFromParcel(parcel: Parcel): InitialContainerConfig {
            // readString()!! throws on a null string, and valueOf throws IllegalArgumentException
            // for an unknown type name.
            return InitialContainerConfig(
                screenUrl = parcel.readString()!!,
                containerType = ContainerType.valueOf(parcel.readString()!!),
                itemInfo = if (parcel.readInt() != 0) ItemInfo.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<InitialContainerConfig?> = arrayOfNulls(size)
    }
}
