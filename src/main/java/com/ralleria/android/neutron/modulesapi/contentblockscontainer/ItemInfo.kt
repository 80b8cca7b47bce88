/*
 * Identifies an item by id, title and entity type, and parcels the three in a fixed order that
 * createFromParcel reads back.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.model.EntityType

data class ItemInfo(
    val id: String,
    val title: String,
    val type: EntityType
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Ignores flags; InitialContainerConfig calls this right after its own presence flag, so these
     * fields sit inline in the outer parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ItemInfo> {
        /**
         * Throws NullPointerException on a null string, or IllegalArgumentException when the type
         * name is not an EntityType constant.
         */
        override fun createFromParcel(parcel: Parcel): ItemInfo {
            return ItemInfo(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                type = EntityType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ItemInfo?> = arrayOfNulls(size)
    }
}
