/*
 * Carries a list of CoreModel items with their pagination metadata and flattens both into a
 * Parcel. Writing puts the item count, then each item as a self-describing parcelable, then the
 * metadata, and CREATOR reads them back in exactly that order, so both sides must change together.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

/**
 * Feed of items together with its pagination metadata.
 */
data class UniversalItemsFeed(
    override val items: List<CoreModel> = emptyList(),
    override val paginationMetadata: PaginationMetadata = PaginationMetadata.EMPTY
) : Parcelable, PaginatedData<CoreModel> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            // The count lets the reader pre-size the list and know how many item entries follow.
            writeInt(items.size)
            items.forEach { writeParcelable(it, flags) }
            paginationMetadata.writeToParcel(dest, 0)
        }

    companion object {

        /**
         * Represents an empty feed.
         */
        @JvmField val EMPTY = UniversalItemsFeed()

        @JvmField val NONE = EMPTY

        @JvmField val CREATOR = object : Parcelable.Creator<UniversalItemsFeed> {

            override fun createFromParcel(source: Parcel): UniversalItemsFeed =
                with(source) {
                    UniversalItemsFeed(
                        readInt().let { size ->
                            ArrayList<CoreModel>(size).also {
                                for (index in 0 until size) {
                                    // Items can be different CoreModel types, so each one is
                                    // restored through the class loader, and the non-null
                                    // assertion matches a list type that holds no nulls.
                                    it.add(this.readParcelable(UniversalItemsFeed::class.java.classLoader)!!)
                                }
                            }
                        },
                        PaginationMetadata.CREATOR.createFromParcel(this)
                    )
                }

            override fun newArray(size: Int) = arrayOfNulls<UniversalItemsFeed>(size)
        }
    }
}
