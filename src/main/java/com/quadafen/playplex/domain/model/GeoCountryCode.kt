/*
 * Wraps a country code string so it can be passed in a Parcel; the single value is written as one
 * string and read back, and a null read becomes an empty string.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class GeoCountryCode(val value: String = "") : Parcelable {

    companion object {
        @JvmField
        val NONE = GeoCountryCode()

        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoCountryCode> {
            override fun createFromParcel(parcel: Parcel): GeoCountryCode {
                return GeoCountryCode(
                    parcel.readString() ?: ""
                )
            }
            override fun newArray(size: Int): Array<GeoCountryCode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }
}
