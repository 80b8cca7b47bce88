/*
 * Timestamp wraps a nullable epoch value so that it can be written to and read from a Parcel. A
 * leading int flag records whether a value follows, which lets null come back as null.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.quadafen.playplex.data.model.UniversalDateAPI

/**
 * A parcelable wrapper for the timestamp of [UniversalDateAPI].
 */
data class Timestamp(
    val timestamp: Long?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes flag 1 and then the long, or only flag 0 when the timestamp is null, and
        // createFromParcel reads the flag first.
        timestamp?.run {
            parcel.writeInt(1)
            parcel.writeLong(this)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Timestamp> {
            override fun createFromParcel(parcel: Parcel) =
                Timestamp(if (parcel.readInt() != 0) parcel.readLong() else null)

            override fun newArray(size: Int): Array<Timestamp?> = arrayOfNulls(size)
        }

        /**
         * A null UniversalDateAPI gives Timestamp(null) rather than null.
         */
        fun fromUniversalDateAPI(universalDateAPI: UniversalDateAPI?) = Timestamp(universalDateAPI?.timestamp)
    }
}
