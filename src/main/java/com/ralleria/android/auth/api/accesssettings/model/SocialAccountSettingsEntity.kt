package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable that carries no data and is encoded as a single int flag; reading a nonzero flag
 * gives a fresh instance, and zero gives null.
 */
class SocialAccountSettingsEntity : EmptyDataClass(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Since only 1 is written, a value written here never comes back as null.
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SocialAccountSettingsEntity?> {
        override fun createFromParcel(parcel: Parcel): SocialAccountSettingsEntity? {
            return if (parcel.readInt() != 0) {
                SocialAccountSettingsEntity()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<SocialAccountSettingsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
