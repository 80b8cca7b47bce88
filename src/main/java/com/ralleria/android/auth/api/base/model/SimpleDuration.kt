/*
 * Wraps a count of seconds as a Parcelable value that is written and read back as a single long.
 */
package com.ralleria.android.auth.api.base.model

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.TimeUnit

data class SimpleDuration(private val seconds: Long) : Parcelable {

    fun toSeconds(): Long = seconds
    /**
     * TimeUnit truncates toward zero, so 7199 seconds gives 1 hour.
     */
    fun toHours(): Long = TimeUnit.SECONDS.toHours(seconds)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seconds)
    }

    companion object {

        fun ofSeconds(seconds: Long) = SimpleDuration(seconds)

        @JvmField
        val CREATOR: Parcelable.Creator<SimpleDuration> = object : Parcelable.Creator<SimpleDuration> {

            override fun createFromParcel(source: Parcel) = SimpleDuration(source.readLong())

            override fun newArray(size: Int) = arrayOfNulls<SimpleDuration>(size)

        }
    }
}
