/*
 * Game is a data model for a playable title that can be passed between Android components as a
 * Parcelable. Its hand-written writeToParcel and CREATOR form a pair: fields are written and read
 * back in exactly the same order, so any new field must go into both at the same position.
 * getResult hands the object to a CoreModel.GetResult callback and returns that callback's result.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.domain.AuthItem
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.parcelize.parcelableCreator

data class Game(
    val description: String = "",
    override val id: String = "",
    override val images: List<Image> = emptyList(),
    val url: String = "",
    override val isAuthRequired: Boolean = false,
    val subTitle: String = "",
    override val title: String = "",
    val shortTitle: String = "",
    override val key: String = "",
    val contentRating: ContentRating = ContentRating.NONE,
    val entityType: EntityType = EntityType.UNDEFINED,
    val parentEntity: ParentEntity = ParentEntity.NONE,
    override val header: String = "",
    override val subheader: String = ""
) : Parcelable,
    ItemWithKey,
    AuthItem,
    CoreModel,
    ItemWithImages,
    ItemWithTitle,
    ItemWithHeader {

    companion object {
        /**
         * Shared instance with every field at its default value.
         */
        @JvmField
        val NONE = Game()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Game> {
            override fun createFromParcel(parcel: Parcel): Game {
                // Arguments follow the constructor's positional order, which matches the order in
                // writeToParcel; a null string read from the parcel becomes an empty string.
                return Game(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    (1..parcel.readInt()).map {
                        Image.CREATOR.createFromParcel(parcel)},
                    parcel.readString() ?: "",
                    parcel.readInt() != 0,
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcelableCreator<ContentRating>().createFromParcel(parcel),
                    EntityType.valueOf(parcel.readString() ?: EntityType.UNDEFINED.name),
                    ParentEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }
            override fun newArray(size: Int): Array<Game?> = arrayOfNulls(size)
        }
    }

    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R = resultCallback.getResult(this)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(url)
        // The Boolean is stored as an int, 1 or 0, and read back as true when it is nonzero.
        parcel.writeInt(if (isAuthRequired) 1 else 0)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeString(key)
        contentRating.writeToParcel(parcel, 0)
        parcel.writeString(entityType.name)
        parentEntity.writeToParcel(parcel, 0)
        parcel.writeString(header)
        parcel.writeString(subheader)
    }
}
