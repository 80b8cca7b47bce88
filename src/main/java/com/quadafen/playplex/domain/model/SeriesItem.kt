/*
 * An immutable catalog item whose kind comes from entityType. It carries metadata, images, videos,
 * links and playback state. Its Boolean properties are derived from entityType and the links. Its
 * Parcelable form is written by hand: writeToParcel and Creator.createFromParcel must keep the
 * same field order, with a 1/0 presence int before each nullable object and a size int before each
 * list. CREATOR exposes the Creator to Android, and EMPTY/NONE is one all-default instance.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.parcelize.parcelableCreator

data class SeriesItem(
    val canonicalUrl: String = "",
    val description: String = "",
    override val duration: Long = 0,
    override val closingCreditsTime: Long? = null,
    override val productionYear: String = "",
    override val genres: List<String> = emptyList(),
    override val contentRating: ContentRating = ContentRating.NONE,
    override val brandImageUrl: String = "",
    override val id: String = "",
    val mgid: String = "",
    val entityType: EntityType = EntityType.UNDEFINED,
    override val images: List<Image> = emptyList(),
    override val links: Links? = null,
    val sortOrder: SortOrder = SortOrder.DEFAULT,
    override val ribbon: Ribbon = Ribbon(RibbonType.NONE),
    override val title: String = "",
    val videos: List<Video> = emptyList(),
    val position: Int = 0,
    val isAuthRequired: Boolean = false,
    override val playhead: Playhead? = null,
    val startDateTime: Timestamp? = null,
    override val header: String = "",
    override val subheader: String = "",
    val videoServiceUrl: String? = null
) : Parcelable, CoreModel, DetailsMetadata, ItemWithRibbon, ItemWithDuration,
    ItemWithImages, ItemWithPlayhead, ItemWithHeader, ItemWithTitle {
    val isSeries: Boolean
        get() = entityType == EntityType.SERIES

    val isEditorial: Boolean
        get() = entityType == EntityType.EDITORIAL

    val isMovie: Boolean
        get() = entityType == EntityType.MOVIE

    val isEvent: Boolean
        get() = entityType == EntityType.EVENT

    val shortContentLinkUrl: String?
        get() = links?.shortForm

    val longContentLinkUrl: String?
        get() = links?.longForm

    val relatedContentLinkURL: String?
        get() = links?.similarContent

    val seasonContentLinkUrl: String?
        get() = links?.season

    val collectionContentLinkUrl: String?
        get() = links?.collection

    /**
     * True only when links is non-null and shortForm is neither null nor empty. For example, links
     * null gives false and shortForm "" gives false.
     */
    val hasShortContent: Boolean
        get() = shortContentLinkUrl.isNullOrEmpty().not()

    val hasLongContent: Boolean
        get() = longContentLinkUrl.isNullOrEmpty().not()

    val hasRelatedContent: Boolean
        get() = relatedContentLinkURL.isNullOrEmpty().not()

    val isSeasonPresent: Boolean
        get() = seasonContentLinkUrl.isNullOrEmpty().not()

    val hasCollection: Boolean
        get() = collectionContentLinkUrl.isNullOrEmpty().not()

    /**
     * Both conditions are required, so a MOVIE that has a season link still gives false here.
     */
    val hasSeasons: Boolean
        get() = isSeries.and(isSeasonPresent)

    /**
     * True if either the short-form or the long-form link is non-empty.
     */
    val hasContent: Boolean
        get() = hasShortContent.or(hasLongContent)

    /**
     * Hands this item to the callback and returns whatever the callback produces, so the caller
     * picks the result type R.
     */
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>): R {
        return resultCallback.getResult(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every value written here is read back positionally by Creator.createFromParcel in the same
     * order, so adding, removing or reordering a field needs the same change on both sides or
     * later fields will be misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(canonicalUrl)
        dest.writeString(description)
        dest.writeLong(duration)
        // A nullable value is preceded by a flag: 1 means the value follows, 0 means nothing
        // follows. The reader checks the flag before reading, so the long is skipped when the flag
        // is 0.
        if (closingCreditsTime != null) {
            dest.writeInt(1)
            dest.writeLong(closingCreditsTime)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(productionYear)
        dest.writeStringList(genres)
        contentRating.writeToParcel(dest, 0)
        dest.writeString(brandImageUrl)
        dest.writeString(id)
        dest.writeString(mgid)
        // The enum is stored by constant name and restored with valueOf, which throws for a name
        // no longer defined.
        dest.writeString(entityType.name)
        // The count is written first so the reader knows how many Image records to read.
        dest.writeInt(images.size)
        images.forEach { image ->
            image.writeToParcel(dest, 0)
        }
        if (links != null) {
            dest.writeInt(1)
            links.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        sortOrder.writeToParcel(dest, 0)
        // Unlike the other nested objects, ribbon goes through writeParcelable, which records its
        // class. The reader therefore needs a class loader to restore it.
        dest.writeParcelable(ribbon, flags)
        dest.writeString(title)
        dest.writeInt(videos.size)
        videos.forEach { video ->
            video.writeToParcel(dest, 0)
        }
        dest.writeInt(position)
        // Parcel has no Boolean write here, so true becomes 1 and false becomes 0. The reader
        // treats any nonzero value as true.
        dest.writeInt(if (isAuthRequired) 1 else 0)
        if (playhead != null) {
            dest.writeInt(1)
            playhead.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (startDateTime != null) {
            dest.writeInt(1)
            startDateTime.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(header)
        dest.writeString(subheader)
        // This is the only nullable String. It is read back without !!, while the other strings
        // are non-null and are read with !!.
        dest.writeString(videoServiceUrl)
    }

    class Creator : Parcelable.Creator<SeriesItem> {
        /**
         * Constructor arguments are read positionally in exactly the order writeToParcel wrote
         * them.
         */
        override fun createFromParcel(source: Parcel): SeriesItem {
            return SeriesItem(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt().takeIf { it != 0 }?.let { source.readLong() },
                source.readString()!!,
                source.createStringArrayList()!!,
                parcelableCreator<ContentRating>().createFromParcel(source),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                EntityType.valueOf(source.readString()!!),
                source.readInt().let { count ->
                    ArrayList<Image>(count).apply {
                        // Reads exactly the count recorded before the list, into an ArrayList
                        // presized to that count.
                        repeat(count) {
                            add(Image.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readInt().takeIf { it != 0 }?.let { Links.CREATOR.createFromParcel(source) },
                SortOrder.CREATOR.createFromParcel(source),
                source.readParcelable<Ribbon>(SeriesItem::class.java.classLoader)!!,
                source.readString()!!,
                source.readInt().let { count ->
                    ArrayList<Video>(count).apply {
                        repeat(count) {
                            add(Video.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readInt(),
                source.readInt() != 0,
                source.readInt().takeIf { it != 0 }?.let { Playhead.CREATOR.createFromParcel(source) },
                source.readInt().takeIf { it != 0 }?.let { Timestamp.CREATOR.createFromParcel(source) },
                source.readString()!!,
                source.readString()!!,
                source.readString()
            )
        }

        /**
         * Returns an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<SeriesItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeriesItem> = Creator()

        /**
         * Every field takes its default value, such as empty strings and lists, null nullables and
         * UNDEFINED type.
         */
        @JvmField
        val EMPTY = SeriesItem()

        /**
         * NONE is the same instance as EMPTY, not a separate copy.
         */
        @JvmField
        val NONE = EMPTY
    }
}
