/*
 * Holds an optional URL key string and makes it Parcelable. EMPTY carries a null key.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EndpointUrls(val propertyByUrlKey: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EndpointUrls> {
            // readString may return null here, which the nullable field accepts as is.
            override fun createFromParcel(parcel: Parcel) =
                    EndpointUrls(parcel.readString())

            override fun newArray(size: Int): Array<EndpointUrls?> =
                    arrayOfNulls(size)
        }

        val EMPTY = EndpointUrls(null)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(propertyByUrlKey)
    }

    override fun describeContents(): Int = 0
}
