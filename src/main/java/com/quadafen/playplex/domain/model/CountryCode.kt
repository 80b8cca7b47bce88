/*
 * Wraps a country code string so it can be passed as a Parcelable; the empty default is what NONE
 * holds.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CountryCode(val countryCode: String = "") : Parcelable {
    companion object {
        @JvmField
        val NONE = CountryCode()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryCode> {
            // writeToParcel only ever writes the non-null field, so readString is expected to
            // return a value; a null would make the !! throw.
            override fun createFromParcel(parcel: Parcel) =
                    CountryCode(parcel.readString()!!)

            override fun newArray(size: Int): Array<CountryCode?> =
                    arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
    }

    override fun describeContents(): Int = 0
}
