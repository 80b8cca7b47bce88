/*
 * Page info of the PAV type that can travel inside a Parcel. writeToParcel and CREATOR must stay
 * in step: both handle franchise, title and then the entity type's enum name, in that order.
 */
package com.quadafen.playplex.reporting.pageinfo

import android.os.Parcel
import android.os.Parcelable

import com.quadafen.playplex.domain.model.EntityType

class PavPageInfo(
    val franchise: String,
    val title: String,
    val entityType: EntityType
) : ParcelablePageInfo {

    override val type: TypePageInfo
        get() = TypePageInfo.PAV

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(franchise)
            writeString(title)
            writeString(entityType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PavPageInfo> = object : Parcelable.Creator<PavPageInfo> {
            // Reads the strings back in write order; a null string or an unknown enum name throws.
            override fun createFromParcel(source: Parcel) = PavPageInfo(
                source.readString()!!,
                source.readString()!!,
                EntityType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<PavPageInfo?> = arrayOfNulls(size)
        }
    }
}
