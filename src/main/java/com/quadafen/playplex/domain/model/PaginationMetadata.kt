/*
 * Three ints, parcelled in the order page, pageSize, totalItems and read back in that same order.
 * EMPTY, with all zeros, is what toPaginationMetadata returns when the feed has no pagination
 * block.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Which page a response holds, how big pages are and how many items there are in all.
 */
data class PaginationMetadata(
    val page: Int = 0,
    val pageSize: Int = 0,
    val totalItems: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(page)
        dest.writeInt(pageSize)
        dest.writeInt(totalItems)
    }

    companion object {
        /**
         * A shared zero value used instead of null.
         */
        @JvmField
        val EMPTY = PaginationMetadata()

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaginationMetadata> {
            override fun createFromParcel(source: Parcel) =
                PaginationMetadata(source.readInt(), source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<PaginationMetadata?> = arrayOfNulls(size)
        }
    }
}
