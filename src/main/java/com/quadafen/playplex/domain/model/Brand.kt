/*
 * Holds display and feed details for a brand and parcels them as six strings in declaration order.
 * The private constructor reads them back in that same order. Each read uses !!, so a null string
 * in the parcel throws instead of producing a Brand.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val brandName: String = "",
    val brandType: String = "",
    val imageUrl: String = "",
    val feedsUrl: String = "",
    val selectedImageUrl: String = "",
    val imageHighlightColor: String = ""
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * These six writes and the constructor's six reads must stay in the same order, because the
     * parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(brandType)
        parcel.writeString(imageUrl)
        parcel.writeString(feedsUrl)
        parcel.writeString(selectedImageUrl)
        parcel.writeString(imageHighlightColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                return Brand(parcel)
            }

            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Built with every default, so by data class equality it matches any Brand created with no
         * arguments.
         */
        @JvmField
        val NONE = Brand()
    }
}
