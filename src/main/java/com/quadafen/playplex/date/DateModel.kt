/*
 * An immutable millisecond timestamp that can be written to a Parcel. plus and minus return new
 * instances, and the companion both creates instances and acts as the Parcelable creator.
 */
package com.quadafen.playplex.date

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class DateModel private constructor(private val timeMs: Long) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DateModel> {

        /**
         * Every unit is in milliseconds, so DAYS works out to 86,400,000.
         */
        const val SECONDS: Long = 1000//milliseconds
        const val MINUTES: Long = 60 * SECONDS
        const val HOURS: Long = 60 * MINUTES
        const val DAYS: Long = 24 * HOURS

        fun now() = DateModel(System.currentTimeMillis())

        /**
         * A null timestamp gives null, and a non-null one goes to the Long overload below.
         */
        fun fromMilliSecondsTimestamp(timestamp: Long?): DateModel? = timestamp?.let { fromMilliSecondsTimestamp(it) }

        fun fromMilliSecondsTimestamp(timestamp: Long): DateModel = DateModel(timestamp)

        override fun createFromParcel(parcel: Parcel): DateModel {
            return DateModel(parcel)
        }

        override fun newArray(size: Int): Array<DateModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readLong())

    /**
     * howMany is widened to Long before the multiply, so plus(2, HOURS) adds 7,200,000 ms.
     */
    fun plus(howMany: Int, timeFactor: Long) = DateModel(timeMs + howMany * timeFactor)

    fun minus(howMany: Int, timeFactor: Long) = DateModel(timeMs - howMany * timeFactor)

    fun toMilliSeconds() = timeMs

    fun toDate() = Date(timeMs)

    /**
     * Writes exactly one long, which the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeMs)
    }

    override fun describeContents() = 0
}
