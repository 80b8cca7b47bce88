/*
 * Describes a video game entry that is also a keyed, titled, imaged, auth-gated CoreModel, and
 * writes its sixteen fields to a Parcel by hand. writeToParcel emits the fields in declaration
 * order and CREATOR reads them by position in the same order. Adding, removing or reordering a
 * field means editing both in step, or later fields are read from the wrong offsets.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.AuthItem
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.parcelize.parcelableCreator

data class VideoGame(
    val description: String = "",
    override val id: String = "",
    val mgid: String = "",
    override val images: List<Image> = emptyList(),
    override val isAuthRequired: Boolean = false,
    override val title: String = "",
    val shortTitle: String = "",
    val parentTitle: String = "",
    val parentId: String = "",
    override val key: String = "",
    val contentRating: ContentRating = ContentRating.NONE,
    val entityType: EntityType = EntityType.UNDEFINED,
    val assetsUrl: String = "",
    val urlKey: String? = null,
    override val header: String = "",
    override val subheader: String = ""
) : Parcelable, ItemWithKey, AuthItem, CoreModel, ItemWithImages, ItemWithTitle, ItemWithHeader {

    /**
     * Passes itself to the callback and returns whatever the callback produces, so callers can
     * compute a typed result from any CoreModel.
     */
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R = resultCallback.getResult(this)

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(description)
            writeString(id)
            writeString(mgid)
            writeInt(images.size)
            images.forEach { it.writeToParcel(dest, 0) }
            // Booleans go out as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            writeInt(if (isAuthRequired) 1 else 0)
            writeString(title)
            writeString(shortTitle)
            writeString(parentTitle)
            writeString(parentId)
            writeString(key)
            // The rating writes its own fields here, and the parcelize creator on the read side
            // must consume exactly those fields.
            contentRating.writeToParcel(dest, 0)
            // The enum is stored by its constant name, so EntityType.valueOf throws
            // IllegalArgumentException if a parcel holds a name that no longer exists.
            writeString(entityType.name)
            writeString(assetsUrl)
            // urlKey is the only nullable field, so it is the one string read back without a
            // non-null assertion.
            writeString(urlKey)
            writeString(header)
            writeString(subheader)
        }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField val NONE = VideoGame()

        @JvmField val CREATOR = object : Parcelable.Creator<VideoGame> {
            override fun createFromParcel(source: Parcel): VideoGame {
                return with(source) {
                    VideoGame(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readInt().let { size ->
                            ArrayList<Image>(size).also {
                                for (index in 0 until size) {
                                    it.add(Image.CREATOR.createFromParcel(this))
                                }
                            }
                        },
                        readInt() != 0,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        parcelableCreator<ContentRating>().createFromParcel(this),
                        EntityType.valueOf(readString()!!),
                        readString()!!,
                        readString(),
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int) = arrayOfNulls<VideoGame>(size)
        }
    }
}
