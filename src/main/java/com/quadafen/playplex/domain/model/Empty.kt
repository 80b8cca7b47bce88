/*
 * Singleton CoreModel with an empty id. Its parcel form is a single int flag.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.quadafen.playplex.main.model.CoreModel

object Empty : CoreModel {
    /**
     * Passes itself straight to the callback.
     */
    override fun <R> getResult(resultCallback: CoreModel.GetResult<R>) = resultCallback.getResult(this)

    override val id = ""

    @JvmField
    val CREATOR = object : Parcelable.Creator<Empty?> {
        // writeToParcel always writes 1, which reads back as Empty; a 0 yields null.
        override fun createFromParcel(parcel: Parcel): Empty? {
            val isEmpty = parcel.readInt()
            return if (isEmpty != 0) Empty else null
        }

        override fun newArray(size: Int): Array<Empty?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0
}
