/*
 * Parcelable reference to an item's container. NONE, with an UNDEFINED type and empty strings,
 * represents no parent.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The series (or other container) an episode, clip or game belongs to.
 */
data class ParentEntity(
    val type: EntityType = EntityType.UNDEFINED,
    val id: String = "",
    val mgid: String = "",
    val title: String = "",
    val longContentUrl: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type travels as its enum name and is rebuilt with valueOf, which throws on a name
        // that has no matching constant.
        dest.writeString(type.name)
        dest.writeString(id)
        dest.writeString(mgid)
        dest.writeString(title)
        dest.writeString(longContentUrl)
    }

    companion object {
        @JvmField
        val NONE = ParentEntity()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ParentEntity> {
            // Arguments are read in write order: type, id, mgid, title, longContentUrl. All of
            // these strings were written non-null.
            override fun createFromParcel(source: Parcel) = ParentEntity(
                EntityType.valueOf(source.readString()!!),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<ParentEntity?> = arrayOfNulls(size)
        }
    }
}
