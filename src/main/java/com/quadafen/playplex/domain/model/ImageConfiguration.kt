/*
 * Carries four image-setting strings between Android components as a Parcelable. writeToParcel and
 * CREATOR must use the same field order, and NONE is a shared instance with every field left at
 * its default.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ImageConfiguration(
        val imageEP: String = "",
        val imageMGID: String = "",
        val imageServer: String = "",
        val imageStage: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(imageEP)
            writeString(imageMGID)
            writeString(imageServer)
            writeString(imageStage)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageConfiguration> {
            // Reads the fields in the order they were written; the !! holds because writeToParcel
            // only writes these non-null fields.
            override fun createFromParcel(`in`: Parcel): ImageConfiguration = `in`.run {
                ImageConfiguration(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<out ImageConfiguration?> = arrayOfNulls(size)
        }

        @JvmField
        val NONE = ImageConfiguration()

    }
}
