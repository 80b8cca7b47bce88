/*
 * Holds four string settings (library, atlas, sound and package) for an animation button. They are
 * written to a Parcel in declaration order and read back by position in the companion CREATOR.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnimationButtonResource (
        val library: String = "",
        val atlas: String = "",
        val sound: String = "",
        val resPackage: String = ""
        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(library)
        parcel.writeString(atlas)
        parcel.writeString(sound)
        parcel.writeString(resPackage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimationButtonResource> {
        override fun createFromParcel(parcel: Parcel): AnimationButtonResource {
            // The argument order must match writeToParcel, because the fields are read by position
            // without names.
            return AnimationButtonResource(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AnimationButtonResource?> {
            return arrayOfNulls(size)
        }
    }
}
