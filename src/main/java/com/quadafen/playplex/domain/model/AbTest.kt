/*
 * Holds four string values and writes them to a Parcel in declaration order. CREATOR reads them
 * back in that same order with no tags, so any added or reordered field must change in both
 * writeToParcel and createFromParcel together.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class AbTest(
    val id: String,
    val screenName: String,
    val testGroup: String,
    val notificationToken: String
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(screenName)
        out.writeString(testGroup)
        out.writeString(notificationToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbTest?> = object : Parcelable.Creator<AbTest?> {
            override fun createFromParcel(source: Parcel): AbTest? {
                return AbTest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<AbTest?> {
                return arrayOfNulls<AbTest>(size)
            }
        }
    }
}
