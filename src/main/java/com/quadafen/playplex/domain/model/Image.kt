/*
 * Image describes one picture with its size, aspect ratio, usage type and id, and can be written
 * to and read from a Parcel. writeToParcel and CREATOR must keep the same field order. The file
 * also adds an images property to CoreModel that gathers images from the model kinds that carry
 * them.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.utils.ImageServiceUtils
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.model.CoreModelResult

data class Image(
    val aspectRatio: String = "",
    val height: Int = 0,
    val id: String = "",
    val url: String = "",
    val imageUsageType: ImageUsageType = ImageUsageType.UNDEFINED,
    val width: Int = 0,
) : Parcelable {

    companion object {
        const val ASPECT_RATIO_16_9 = "16:9"
        const val ASPECT_RATIO_TV_16_9 = "16:9"
        const val ASPECT_RATIO_2_3 = "2:3"
        const val ASPECT_RATIO_1_1 = "1:1"

        @JvmField
        val NONE = Image()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    ImageUsageType.valueOf(parcel.readString().orEmpty()),
                    parcel.readInt()
                )
            }
            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aspectRatio)
        parcel.writeInt(height)
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(imageUsageType.name)
        parcel.writeInt(width)
    }

    /**
     * Computed from id on every access, not from the url field.
     */
    val fullUrl: String get() = ImageServiceUtils.getImageForID(id)
}

/**
 * Passes getResult one lambda per model kind, each reading that model's images, plus a default
 * that yields an empty list.
 */
val CoreModel.images: List<Image>
    get() = getResult(CoreModelResult.whenSome(
        getResultSeries = { it.images },
        getResultEpisode = { it.images },
        getResultClip = { it.images },
        getResultGame = { it.images },
        getResultVideoGame = { it.images },
        defaultResult = { emptyList() }
    ))
