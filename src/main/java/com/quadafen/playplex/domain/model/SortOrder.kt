/*
 * SortOrder pairs an OrderType with an OrderField, and each missing part takes its DEFAULT. It is
 * written to a Parcel by enum name, and CREATOR reads the two names back in the same order.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.quadafen.playplex.domain.sorting.OrderField
import com.quadafen.playplex.domain.sorting.OrderType

/**
 * Sort order made of an order type and an order field.
 */
data class SortOrder(
    val orderType: OrderType = OrderType.DEFAULT,
    val orderField: OrderField = OrderField.DEFAULT
) : Parcelable {

    /**
     * Only ASCENDING counts, so any other order type returns false.
     */
    fun isAscending(): Boolean {
        return orderType == OrderType.ASCENDING
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            writeString(orderType.name)
            writeString(orderField.name)
        }
    }

    companion object {
        @JvmField
        val DEFAULT = SortOrder()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SortOrder> {
            override fun createFromParcel(parcel: Parcel) =
                SortOrder(enumValueOf(parcel.readString()!!), enumValueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<SortOrder?> = arrayOfNulls(size)
        }
    }
}
