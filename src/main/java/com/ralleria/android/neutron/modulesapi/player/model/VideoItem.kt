/*
 * Holds what the player needs about one video and lets it pass between Android components as a
 * Parcelable. writeToParcel writes fields in a fixed order and Creator reads them back in exactly
 * that order, so adding, removing or reordering a field means changing both together. Strings
 * travel as nullable strings, nullable ints as presence-flagged ints, the entity type by its enum
 * name and the air date as a nested Parcelable. NONE is a placeholder with blank required strings,
 * an UNDEFINED type and every optional field null.
 */
package com.ralleria.android.neutron.modulesapi.player.model

import android.os.Parcel
import android.os.Parcelable
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.quadafen.playplex.date.DateModel
import com.quadafen.playplex.domain.model.EntityType

data class VideoItem(
    val mgid: String,
    val parentId: String,
    val parentMgid: String,
    val title: String,
    val subtitle: String,
    val isAuthRequired: Boolean,
    val type: EntityType,
    val reportingTitle: String? = null,
    val durationInMillis: Int? = null,
    val closingCreditsTimeInMilis: Int? = null,
    override val contentRatingType: String? = null,
    val relatedItemsUrl: String? = null,
    val posterUrl: String? = null,
    val franchise: String? = null,
    val franchiseId: String? = null,
    val episodeNumber: Int? = null,
    val seasonNumber: Int? = null,
    val airDate: DateModel? = null,
    val videoServiceUrl: String? = null,
) : RatedItem, Parcelable {

    /**
     * Recomputed on each read: the text after the last colon, so "x:y:z" gives "z", and an mgid
     * with no colon comes back whole.
     */
    val shortId get() = mgid.substringAfterLast(":", mgid)

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mgid)
        writeString(parentId)
        writeString(parentMgid)
        writeString(title)
        writeString(subtitle)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        writeInt(if (isAuthRequired) 1 else 0)
        // Stored by constant name, so EntityType.valueOf throws on read if that name no longer
        // exists, for example after a constant is renamed.
        writeString(type.name)
        writeString(reportingTitle)
        durationInMillis?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        closingCreditsTimeInMilis?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        writeString(contentRatingType)
        writeString(relatedItemsUrl)
        writeString(posterUrl)
        writeString(franchise)
        writeString(franchiseId)
        episodeNumber?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        seasonNumber?.let {
            writeInt(1)
            writeInt(it)
        } ?: run {
            writeInt(0)
        }
        // A null airDate is allowed here: readParcelable returns null for it, and the class loader
        // passed there lets it find DateModel.
        writeParcelable(airDate, flags)
        writeString(videoServiceUrl)
    }

    class Creator : Parcelable.Creator<VideoItem> {
        override fun createFromParcel(parcel: Parcel): VideoItem {
            return VideoItem(
                mgid = parcel.readString()!!,
                parentId = parcel.readString()!!,
                parentMgid = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                isAuthRequired = parcel.readInt() != 0,
                type = EntityType.valueOf(parcel.readString()!!),
                reportingTitle = parcel.readString(),
                durationInMillis = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                closingCreditsTimeInMilis = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                contentRatingType = parcel.readString(),
                relatedItemsUrl = parcel.readString(),
                posterUrl = parcel.readString(),
                franchise = parcel.readString(),
                franchiseId = parcel.readString(),
                episodeNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                seasonNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                airDate = parcel.readParcelable<DateModel?>(VideoItem::class.java.classLoader),
                videoServiceUrl = parcel.readString(),
            )
        }

        /**
         * Android calls this to make typed arrays of VideoItem, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<VideoItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val NONE = VideoItem(
            mgid = "",
            parentId = "",
            parentMgid = "",
            title = "",
            subtitle = "",
            isAuthRequired = false,
            type = EntityType.UNDEFINED
        )

        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = Creator()
    }
}
