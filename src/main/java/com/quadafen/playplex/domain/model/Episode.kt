/*
 * Episode is an immutable media item model whose entity type string says whether it is a movie or
 * an event, and it carries its own Parcelable code. writeToParcel writes every field in a fixed
 * order, with an int presence flag before some optional values and a count before each list.
 * CREATOR.createFromParcel reads the same sequence back, so a field added, removed or moved on one
 * side must change at the same position on the other side. Up-next episodes are parcelled
 * recursively through the same two methods. NONE is a shared all-default instance that isSet
 * compares by identity.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.AuthItem
import com.quadafen.playplex.main.model.CoreModel
import kotlinx.parcelize.parcelableCreator

data class Episode(
    val contentRating: ContentRating = ContentRating.NONE,
    val description: String = "",
    val fullDescription: String = "",
    override val duration: Long = 0,
    override val closingCreditsTime: Long? = null,
    val entityType: String = "",
    val episodeAiringOrder: Int? = null,
    override val episodeNumber: Int = 0,
    override val id: String = "",
    override val images: List<Image> = emptyList(),
    val links: Links? = null,
    override val isAuthRequired: Boolean = false,
    val airDate: DateModel? = null,
    val publishDate: DateModel? = null,
    override val seasonNumber: Int = 0,
    val subTitle: String = "",
    override val title: String = "",
    val shortTitle: String = "",
    override val ribbon: Ribbon = Ribbon(RibbonType.NONE),
    val parentEntity: ParentEntity = ParentEntity.NONE,
    val upNext: List<Episode> = emptyList(),
    val formattedDuration: String = "",
    override val playhead: Playhead? = null,
    val descriptor: String? = null,
    override val header: String = "",
    override val subheader: String = "",
    val videoServiceUrl: String? = null
) : Parcelable, ItemWithSeasonEpisode, ItemWithDuration, ItemWithKey, ItemWithRibbon,
    ItemWithPlayhead, AuthItem, ItemWithImages, ItemWithTitle, CoreModel,
    ItemWithHeader {

    /**
     * EntityType.from parses the string again on every access, so these flags always follow
     * entityType and are never cached.
     */
    val isMovie: Boolean get() = EntityType.from(entityType) == EntityType.MOVIE
    val isEvent: Boolean get() = EntityType.from(entityType) == EntityType.EVENT
    val hasShortTitle: Boolean get() = shortTitle.isNotEmpty()

    /**
     * Hands this instance to the callback and returns the callback's value unchanged.
     */
    override fun <R : Any?> getResult(resultCallback: CoreModel.GetResult<R>): R =
        resultCallback.getResult(this)

    /**
     * Two episodes with the same id share a key even when their other fields differ.
     */
    override val key: String
        get() = id

    /**
     * This compares references, not equality: Episode() built with all defaults equals NONE under
     * data-class equals, yet isSet returns true for it.
     */
    fun isSet(): Boolean {
        return this !== NONE
    }

    /**
     * Returns null instead of throwing when images is empty.
     */
    val videoPreviewImage: Image?
        get() = images.getOrNull(0)


    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            contentRating.writeToParcel(this, 0)
            writeString(description)
            writeString(fullDescription)
            writeLong(duration)
            // The int flag is 1 followed by the long, or 0 alone; for a null closingCreditsTime
            // only the 0 is written, and the reader reads the long only after a nonzero flag.
            if (closingCreditsTime != null) {
                writeInt(1)
                writeLong(closingCreditsTime)
            } else {
                writeInt(0)
            }
            writeString(entityType)

            if (episodeAiringOrder != null) {
                writeInt(1)
                writeInt(episodeAiringOrder)
            } else {
                writeInt(0)
            }
            writeInt(episodeNumber)
            writeString(id)
            // The count lets the reader know how many Image records follow; an empty list writes
            // just 0.
            writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, 0)
            }
            if (links != null) {
                writeInt(1)
                links.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
            writeInt(if (isAuthRequired) 1 else 0)
            // writeParcelable records the class name together with the value and accepts null,
            // which is why the reader passes a class loader and keeps these dates nullable.
            writeParcelable(airDate, flags)
            writeParcelable(publishDate, flags)
            writeInt(seasonNumber)
            writeString(subTitle)
            writeString(title)
            writeString(shortTitle)
            // The reader applies !! to ribbon, so it depends on ribbon being non-null here.
            writeParcelable(ribbon, flags)
            parentEntity.writeToParcel(this, 0)
            writeInt(upNext.size)
            // Each up-next episode writes its own upNext list in turn, so the parcel nests as deep
            // as the lists do.
            upNext.forEach { it.writeToParcel(this, 0) }
            writeString(formattedDuration)
            if (playhead != null) {
                writeInt(1)
                playhead.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            // writeString accepts null; the reader takes descriptor and videoServiceUrl without
            // !!, but applies !! to header and subheader.
            writeString(descriptor)
            writeString(header)
            writeString(subheader)

            // This is the last field written, and createFromParcel also stops reading after it.
            writeString(videoServiceUrl)
        }
    }

    companion object {
        const val EPISODE_UNKNOWN_NUMBER = -1

        /**
         * JvmField exposes NONE as a plain static field to Java callers.
         */
        @JvmField
        val NONE = Episode()

        /**
         * Android finds the static CREATOR field by reflection when unparcelling, which is why it
         * needs JvmField.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = object : Parcelable.Creator<Episode> {
            override fun createFromParcel(parcel: Parcel): Episode {
                // Matches contentRating.writeToParcel, the first value written.
                val contentRating = parcelableCreator<ContentRating>().createFromParcel(parcel)
                // The !! throws if a null string was read; the non-null properties written by
                // writeToParcel keep this from happening for parcels it produced.
                val description = parcel.readString()!!
                val fullDescription = parcel.readString()!!
                val duration = parcel.readLong()

                // The flag is read first and the long only when the flag is nonzero, mirroring the
                // writer.
                val closingCreditsTime = if(parcel.readInt() != 0) parcel.readLong() else null

                val entityType = parcel.readString()!!
                val episodeAiringOrder = if(parcel.readInt() != 0) parcel.readInt() else null
                val episodeNumber = parcel.readInt()
                val id = parcel.readString()!!
                // A size of 0 makes repeat run no times, which yields an empty list.
                val imagesSize = parcel.readInt()
                val images = mutableListOf<Image>()
                repeat(imagesSize) {
                    images.add(Image.CREATOR.createFromParcel(parcel))
                }

                val links = if (parcel.readInt() != 0) Links.CREATOR.createFromParcel(parcel) else null

                val isAuthRequired = parcel.readInt() != 0
                // Episode's class loader resolves the class name stored by writeParcelable; a null
                // written there is read back as null.
                val airDate = parcel.readParcelable<DateModel?>(
                    Episode::class.java.classLoader
                )
                val publishDate = parcel.readParcelable<DateModel?>(
                    Episode::class.java.classLoader
                )
                val seasonNumber = parcel.readInt()
                val subTitle = parcel.readString()!!
                val title = parcel.readString()!!
                val shortTitle = parcel.readString()!!
                val ribbon = parcel.readParcelable<Ribbon?>(Episode::class.java.classLoader)!!
                val parentEntity = ParentEntity.CREATOR.createFromParcel(parcel)
                val upNextSize = parcel.readInt()
                val upNext = mutableListOf<Episode>()
                repeat(upNextSize) {
                    // Recursive call into this same creator, which consumes one nested episode
                    // together with its own upNext list.
                    upNext.add(createFromParcel(parcel))
                }
                val formattedDuration = parcel.readString()!!
                val playhead = if (parcel.readInt() != 0) Playhead.CREATOR.createFromParcel(parcel) else null
                val descriptor = parcel.readString()
                val header = parcel.readString()!!
                val subheader = parcel.readString()!!
                val videoServiceUrl = parcel.readString()
                // Named arguments keep the mapping explicit, because the local read order and the
                // constructor order do not fully line up.
                return Episode(
                    contentRating = contentRating,
                    description = description,
                    fullDescription = fullDescription,
                    duration = duration,
                    closingCreditsTime = closingCreditsTime,
                    entityType = entityType,
                    episodeAiringOrder = episodeAiringOrder,
                    episodeNumber = episodeNumber,
                    id = id,
                    images = images,
                    links = links,
                    isAuthRequired = isAuthRequired,
                    airDate = airDate,
                    publishDate = publishDate,
                    seasonNumber = seasonNumber,
                    subTitle = subTitle,
                    title = title,
                    shortTitle = shortTitle,
                    ribbon = ribbon,
                    parentEntity = parentEntity,
                    upNext = upNext,
                    formattedDuration = formattedDuration,
                    playhead = playhead,
                    descriptor = descriptor,
                    header = header,
                    subheader = subheader,
                    videoServiceUrl = videoServiceUrl
                )
            }


            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<Episode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
