/*
 * Holds an asset's id, url and type as strings and writes them into an Android Parcel so the
 * object can be passed between components.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class VideoGameAsset (

    val id: String = "",
    val url: String = "",
    val type: String = ""

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            writeString(id)
            writeString(url)
            writeString(type)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoGameAsset> {

        override fun createFromParcel(source: Parcel): VideoGameAsset {
            // Reads the three strings in the order writeToParcel wrote them; a null read becomes
            // an empty string, so fields are never null.
            return VideoGameAsset(source.readString() ?: "", source.readString() ?: "", source.readString() ?: "")
        }

        override fun newArray(size: Int): Array<VideoGameAsset?> {
            return arrayOfNulls(size)
        }
    }

}
