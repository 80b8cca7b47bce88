/*
 * Parcelable watch position, plus the extension toMilliSeconds, which returns the stored position
 * unchanged. mapPlayhead builds instances from the feed.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.date.DateModel

/**
 * Where the user stopped watching an item: the position in milliseconds from its start, and when
 * that position was last saved (null when the feed did not say).
 */
data class Playhead(
    val positionInMillis: Long = 0,
    val lastUpdate: DateModel? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(positionInMillis)
        // writeParcelable accepts null, so a missing lastUpdate survives the round trip and
        // readParcelable returns null for it.
        dest.writeParcelable(lastUpdate, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Playhead> {
            // The long is read first because it was written first.
            override fun createFromParcel(source: Parcel): Playhead =
                Playhead(source.readLong(), source.readParcelable(DateModel::class.java.classLoader))

            override fun newArray(size: Int): Array<Playhead?> = arrayOfNulls(size)
        }
    }
}

/**
 * The position as milliseconds from the start of the item.
 */
fun Playhead.toMilliSeconds(): Long = positionInMillis
