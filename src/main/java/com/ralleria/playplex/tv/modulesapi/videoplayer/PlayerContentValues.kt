/*
 * Carries the metadata for one video that a player needs, such as titles, episode and season
 * numbers, playback position, duration and content type, and lets it pass between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * exactly the same order, because the parcel stores values with no field names. Booleans and the
 * optional closing-credits time are written as int flags, and enums are written by name. The
 * companion object supplies the CREATOR that Android looks up, an all-defaults NONE instance and a
 * factory that sets only the video type.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.ClipType
import com.quadafen.playplex.domain.model.SortOrder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class PlayerContentValues(
    var authRequired: Boolean = false,
    var description: String = "",
    var duration: Long = 0L,
    var episodeNumber: Int = 0,
    var mgid: String = "",
    var position: Long = 0L,
    var posterUrl: String = "",
    var seasonNumber: Int = 0,
    var seriesMgid: String = "",
    var seriesTitle: String = "",
    var subtitle: String = "",
    var title: String = "",
    var shortTitle: String = "",
    val airDate: DateModel? = null,
    var contentRating: String = "",
    var contentLinkUrl: String = "",
    var videoType: VideoType = VideoType.EPISODE,
    var sortOrder: SortOrder = SortOrder.DEFAULT,
    val clipType: ClipType = ClipType.CLIP,
    val closingCreditsTime: Long? = null,
    val createdWithOldValues: Boolean = false,
    val videoServiceUrl: String? = ""
) : Parcelable {

    val hasShortTitle: Boolean
        get() = shortTitle.isNotEmpty()

    fun isEpisode() = videoType == VideoType.EPISODE

    fun isMovie() = videoType == VideoType.MOVIE

    /**
     * This checks clipType rather than videoType, so an item built with the defaults reports both
     * isEpisode and not isLive.
     */
    fun isLive() = clipType == ClipType.LIVE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as a test for a nonzero value.
        parcel.writeInt(if (authRequired) 1 else 0)
        parcel.writeString(description)
        parcel.writeLong(duration)
        parcel.writeInt(episodeNumber)
        parcel.writeString(mgid)
        parcel.writeLong(position)
        parcel.writeString(posterUrl)
        parcel.writeInt(seasonNumber)
        parcel.writeString(seriesMgid)
        parcel.writeString(seriesTitle)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(shortTitle)
        parcel.writeParcelable(airDate, flags)
        parcel.writeString(contentRating)
        parcel.writeString(contentLinkUrl)
        // Enums travel by name and are rebuilt with valueOf, so renaming a constant makes parcels
        // that hold the old name fail to read.
        parcel.writeString(videoType.name)
        parcel.writeParcelable(sortOrder, flags)
        parcel.writeString(clipType.name)
        // The flag marks whether a long follows. For example, 90000 writes 1 and then 90000, while
        // null writes only 0, and the reader reads the long only after a nonzero flag.
        if (closingCreditsTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(closingCreditsTime)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (createdWithOldValues) 1 else 0)
        parcel.writeString(videoServiceUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PlayerContentValues> {
        override fun createFromParcel(parcel: Parcel): PlayerContentValues {
            // The arguments are positional, so they must follow both the constructor order and the
            // write order above. The !! on the strings makes a null string in the parcel throw.
            return PlayerContentValues(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(PlayerContentValues::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                VideoType.valueOf(parcel.readString()!!),
                parcel.readParcelable<SortOrder>(PlayerContentValues::class.java.classLoader)!!,
                ClipType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlayerContentValues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlayerContentValues> = Creator()

        /**
         * NONE is one shared instance, so changes to its var properties are seen everywhere it is
         * used.
         */
        @JvmStatic
        val NONE = PlayerContentValues()

        @JvmStatic
        fun withVideoType(videoType: VideoType): PlayerContentValues {
            return PlayerContentValues(videoType = videoType)
        }
    }
}
