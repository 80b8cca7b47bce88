/*
 * Holds a video id with its images and writes them to a Parcel by hand: the id, then the image
 * count, then each image through its own writeToParcel, which CREATOR reads back in the same
 * order.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the video.
 */
data class Video(
    val id: String = "",
    val images: List<Image> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(id)
            // Images are written inline without class info, so reading relies on Image.CREATOR and
            // this count; for example, two images produce 2 followed by two image records.
            writeInt(images.size)
            images.forEach { it.writeToParcel(dest, 0) }
        }

    companion object {

        @JvmField val NONE = Video()

        @JvmField val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel): Video =
                with(source) {
                    Video(
                        source.readString()!!,
                        readInt().let { size ->
                            ArrayList<Image>(size).also {
                                for (index in 0 until size) {
                                    it.add(Image.CREATOR.createFromParcel(this))
                                }
                            }
                        }
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<Video>(size)
        }
    }
}
