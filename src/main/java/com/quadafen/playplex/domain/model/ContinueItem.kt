/*
 * Pairs a CoreModel with an integer progress percentage and makes the pair Parcelable.
 * writeToParcel writes the model and then the percentage, and CREATOR reads them back in that same
 * order.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

data class ContinueItem(
        val data: CoreModel,
        val progressPercent: Int) : Parcelable {

    companion object {
        @JvmField
        val NONE = Episode()
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContinueItem> {
            // Reads fields in the order writeToParcel wrote them; if the stored model comes back
            // null, the !! throws a NullPointerException.
            override fun createFromParcel(parcel: Parcel) =
                    ContinueItem(
                            parcel.readParcelable<CoreModel>(ContinueItem::class.java.classLoader)!!,
                            parcel.readInt())

            override fun newArray(size: Int): Array<ContinueItem?> =
                    arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(data, flags)
        dest.writeInt(progressPercent)
    }

    override fun describeContents(): Int = 0
}
