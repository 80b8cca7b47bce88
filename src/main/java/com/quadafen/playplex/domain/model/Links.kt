/*
 * Holds seven optional link strings and makes them Parcelable, so they can be written into an
 * Android Parcel and rebuilt from it. The Parcel constructor must read the fields in the same
 * order that writeToParcel writes them, and the CREATOR companion builds each instance through
 * that constructor.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Links(
    val shortForm: String? = null,
    val longForm: String? = null,
    val collection: String? = null,
    val similarContent: String? = null,
    val relatedItems: String? = null,
    val screen: String? = null,
    val season: String? = null,
) : Parcelable {
    /**
     * A null written by writeString is read back as null, so links that are absent stay absent
     * after the round trip.
     */
    constructor(parcel: Parcel) : this(
        shortForm = parcel.readString(),
        longForm = parcel.readString(),
        collection = parcel.readString(),
        similarContent = parcel.readString(),
        relatedItems = parcel.readString(),
        screen = parcel.readString(),
        season = parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(shortForm)
        dest.writeString(longForm)
        dest.writeString(collection)
        dest.writeString(similarContent)
        dest.writeString(relatedItems)
        dest.writeString(screen)
        dest.writeString(season)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Links> {
        override fun createFromParcel(parcel: Parcel): Links {
            return Links(parcel)
        }

        override fun newArray(size: Int): Array<Links?> {
            return arrayOfNulls(size)
        }
    }
}
