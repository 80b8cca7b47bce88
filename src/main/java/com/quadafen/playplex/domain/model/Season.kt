/*
 * Season models one season of a series, ordered by its number, and can be written to and read from
 * an Android Parcel. Number 0 marks the all-seasons entry and -1 marks an unknown season, so a
 * Season built with defaults counts as all seasons. Its comparators sort by season number or move
 * the all-seasons entry to the front.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Collections

/**
 * Represents a Season of a series.
 *
 * @property mgid MGID of the Season.
 * @property seasonNumber Series Season Number.
 */

data class Season(
    val seasonNumber: Int = 0,
    val mgid: String = "",
    val longformLink: String? = null,
    val shortformLink: String? = null
) : Parcelable, Comparable<Season> {
    val isAllSeasons: Boolean
        get() {
            return seasonNumber == ALL_SEASON_NUMBER
        }

    /**
     * Compares only seasonNumber, so two seasons with the same number but different mgid or links
     * compare as 0 even though they are not equal.
     */
    override fun compareTo(other: Season): Int {
        return seasonNumber.compareTo(other.seasonNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in the same order that CREATOR reads them, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(seasonNumber)
        parcel.writeString(mgid)
        parcel.writeString(longformLink)
        parcel.writeString(shortformLink)
    }

    companion object {
        const val ALL_SEASON_NUMBER = 0

        @JvmField
        var SEASON_UNKNOWN_NUMBER = -1
        @JvmField
        val NONE = Season(seasonNumber = SEASON_UNKNOWN_NUMBER)
        val ALL_SEASON = Season(seasonNumber = ALL_SEASON_NUMBER)

        @JvmField
        val ascendingComparator = Comparator<Season> { season1, season2 ->
            season1.seasonNumber.compareTo(season2.seasonNumber)
        }

        /**
         * Reverses the ascending order, so seasons 1, 2, 3 become 3, 2, 1.
         */
        @JvmField
        val descendingComparator: Comparator<Season> = Collections.reverseOrder(ascendingComparator)

        // Puts the "all seasons" entry before every other season
        @JvmField
        val allSeasonFirstComparator = Comparator<Season> { season1, season2 ->
            season2.isAllSeasons.compareTo(season1.isAllSeasons)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<Season> = object : Parcelable.Creator<Season> {
            override fun createFromParcel(parcel: Parcel): Season {
                // mgid is non-null when written, so its read value is non-null and the non-null
                // assertion holds for parcels made by writeToParcel.
                return Season(parcel.readInt(), parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Season?> {
                return arrayOfNulls(size)
            }
        }
    }

}
