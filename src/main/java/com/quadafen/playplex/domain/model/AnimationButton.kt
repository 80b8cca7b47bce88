/*
 * Packs a button's id, title, image list and optional resource into a Parcel and rebuilds it. The
 * list is written as a count followed by each Image's own encoding. The resource is written as a 1
 * or 0 presence flag, followed by its fields only when the flag is 1. createFromParcel reads in
 * exactly this order, so the writer and reader must stay in step.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AnimationButton(
        val id: String = "",
        val title: String = "",
        val images: List<Image> = emptyList(),
        val resources: AnimationButtonResource?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }
        if (resources != null) {
            parcel.writeInt(1)
            resources.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnimationButton> {
        override fun createFromParcel(parcel: Parcel): AnimationButton {
            val id = parcel.readString()
            val title = parcel.readString()
            val imagesCount = parcel.readInt()
            val images = mutableListOf<Image>().apply {
                // Counting down from imagesCount runs the loop imagesCount times. For example, 3
                // gives i = 3, 2, 1 and reads three images, while 0 or a negative count adds none.
                for (i in imagesCount downTo 1) {
                    add(Image.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero flag counts as present, and then the resource's fields are read next.
            val hasResource = parcel.readInt() != 0
            val resources = if (hasResource) AnimationButtonResource.CREATOR.createFromParcel(parcel) else null
            return AnimationButton(id, title, images, resources)
        }

        override fun newArray(size: Int): Array<AnimationButton?> {
            return arrayOfNulls(size)
        }
    }
}
