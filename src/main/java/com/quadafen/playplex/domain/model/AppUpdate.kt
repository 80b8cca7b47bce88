/*
 * Describes an app update prompt and makes it Parcelable so it can travel in Android bundles and
 * intents. The private constructor and writeToParcel share one field order, and CREATOR routes
 * unparceling through that constructor. Nested images are delegated to Image's own parcel code.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AppUpdate(
    val images: List<Image>,
    val updateURL: String,
    val forcedUpdate: Boolean,
    val title: String,
    val description: String,
    val secondaryTitle: String,
    val secondaryDescription: String
) : Parcelable {
    // Images are stored as a count followed by each image's own parcel data
    private constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) as Image },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Write order must mirror the private constructor's read order exactly, or every later field
     * is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the constructor's List(size) knows how many images to read
        // back.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, 0)
        }
        parcel.writeString(updateURL)
        // Parcel has no boolean writer here, so 1 or 0 is written and any nonzero int reads back
        // as true.
        parcel.writeInt(if (forcedUpdate) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(secondaryTitle)
        parcel.writeString(secondaryDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's unparceling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdate> = object : Parcelable.Creator<AppUpdate> {
            override fun createFromParcel(parcel: Parcel): AppUpdate {
                return AppUpdate(parcel)
            }

            override fun newArray(size: Int): Array<AppUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
