/*
 * A Parcelable with no fields, whose parcel form is one int flag: the creator returns a new
 * instance for any nonzero flag and null for zero.
 */
package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcel
import android.os.Parcelable

class MvpdSettingsEntity : EmptyDataClass(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This writes only 1, so a parcel written here always reads back as a new instance.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MvpdSettingsEntity?> {
        override fun createFromParcel(parcel: Parcel): MvpdSettingsEntity? {
            return if (parcel.readInt() != 0) {
                MvpdSettingsEntity()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<MvpdSettingsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
