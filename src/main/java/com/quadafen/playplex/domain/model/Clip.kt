/*
 * Clip holds a playable clip's metadata, with a default for every field, and hand-codes its Parcel
 * form. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both
 * together. Nullable objects go out as a 1 or 0 presence flag followed by their body, and lists as
 * a count followed by their items. The upNext clips are written and read recursively through the
 * same two methods. NONE is the all-default instance, and CREATOR is the entry point Android uses
 * to rebuild parcels.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.main.page.shortform.ClipItem
import kotlinx.parcelize.parcelableCreator

data class Clip(val description: String = "",
                override val id: String = "",
                override val images: List<Image> = emptyList(),
                val links: Links? = null,
                override val mgId: String = "",
                override val isAuthRequired: Boolean = false,
                val subTitle: String = "",
                override val title: String = "",
                val shortTitle: String = "",
                val tvpg: String = "",
                override val type: ClipType = ClipType.CLIP,
                override val duration: Long = 0,
                override val closingCreditsTime: Long? = null,
                override val episodeNumber: Int = 0,
                override val seasonNumber: Int = 0,
                override val hasPropertyItem: Boolean = false,
                val relatedEntity: RelatedEntity = RelatedEntity.NONE,
                val parentEntity: ParentEntity = ParentEntity.NONE,
                override val key: String = "",
                val contentRating: ContentRating = ContentRating.NONE,
                val entityType: EntityType = EntityType.UNDEFINED,
                val airDate: DateModel? = null,
                val upNext: List<Clip> = emptyList(),
                val formattedDuration: String = "",
                override val playhead: Playhead? = null,
                override val header: String = "",
                override val subheader: String = "",
                val videoServiceUrl: String? = null) : Parcelable, ItemWithKey, ClipItem, CoreModel, ItemWithTitle, ItemWithHeader {
    val hasShortTitle: Boolean
        get() = shortTitle.isNotEmpty()

    // Passes this clip to the callback and returns whatever the callback computes, so callers can
    // branch on the concrete model type.
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R = resultCallback.getResult(this)

    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read at the same position in Creator, and a mismatch shifts
    // every later field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        // The count comes first so the reader knows how many Image records follow.
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, 0) }

        // A null links writes only 0, and a present one writes 1 and then its body; the reader
        // checks for a non-zero flag.
        links?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(mgId)
        // Booleans are stored as 1 or 0 ints.
        parcel.writeInt(if (isAuthRequired) 1 else 0)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeString(tvpg)
        // The enum is stored by name and rebuilt with valueOf, so renaming a constant breaks
        // reading parcels written under the old name.
        parcel.writeString(type.name)
        parcel.writeLong(duration)

        // For example, null writes just 0, while 4200 writes 1 followed by the long 4200.
        closingCreditsTime?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeInt(episodeNumber)
        parcel.writeInt(seasonNumber)
        parcel.writeInt(if (hasPropertyItem) 1 else 0)
        // These three objects have no presence flag because the properties are non-null.
        relatedEntity.writeToParcel(parcel, 0)
        parentEntity.writeToParcel(parcel, 0)
        parcel.writeString(key)
        contentRating.writeToParcel(parcel, 0)
        parcel.writeString(entityType.name)
        // writeParcelable records null itself, so airDate needs no flag; it is read back with
        // readParcelable.
        parcel.writeParcelable(airDate, flags)
        parcel.writeInt(upNext.size)
        // Each nested clip writes its own upNext count and list, so the chain nests to any depth.
        upNext.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(formattedDuration)
        playhead?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(header)
        parcel.writeString(subheader)

        parcel.writeString(videoServiceUrl)
    }

    class Creator : Parcelable.Creator<Clip> {
        /**
         * The constructor arguments are positional and follow the write order field by field.
         */
        override fun createFromParcel(parcel: Parcel): Clip {
            // orEmpty turns a null string into an empty one, which matches the non-null defaults.
            return Clip(parcel.readString().orEmpty(), parcel.readString().orEmpty(),
                    mutableListOf<Image>().apply {
                        val size = parcel.readInt()
                        (0 until size).forEach { _ -> add(Image.CREATOR.createFromParcel(parcel)) }
                    },
                    if (parcel.readInt() != 0) Links.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString().orEmpty(),
                    parcel.readInt() != 0,
                    parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(), ClipType.valueOf(parcel.readString()!!),
                    parcel.readLong(), if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,
                    parcelableCreator<RelatedEntity>().createFromParcel(parcel),
                    ParentEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString().orEmpty(), parcelableCreator<ContentRating>().createFromParcel(parcel),
                    EntityType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Clip::class.java.classLoader),
                    mutableListOf<Clip>().apply {
                        val size = parcel.readInt()
                        (0 until size).forEach { _ -> add(createFromParcel(parcel)) }
                    },
                    parcel.readString().orEmpty(),
                    if (parcel.readInt() != 0) Playhead.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Clip?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes these as static fields, which is how Android finds CREATOR.
         */
        @JvmField
        val NONE: Clip = Clip()

        @JvmField
        val CREATOR: Parcelable.Creator<Clip> = Creator()
    }
}
