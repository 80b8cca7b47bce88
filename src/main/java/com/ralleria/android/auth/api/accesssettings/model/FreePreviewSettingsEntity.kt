/*
 * Holds the free-preview mode, duration and status, with Json names mapping each enum constant to
 * its JSON string, and carries them between Android components as a Parcelable. writeToParcel and
 * createFromParcel must use the same field order: the mode name, then the duration's own fields,
 * then the status name.
 */
package com.ralleria.android.auth.api.accesssettings.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.ralleria.android.auth.api.base.model.SimpleDuration

data class FreePreviewSettingsEntity(
    val mode: Mode,
    val duration: SimpleDuration,
    val status: Status
) : Parcelable {

    enum class Mode {
        @Json(name = "social")
        SOCIAL,

        @Json(name = "noSocial")
        NO_SOCIAL
    }

    enum class Status {
        @Json(name = "available")
        AVAILABLE,

        @Json(name = "inUse")
        IN_USE,

        @Json(name = "expired")
        EXPIRED
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode.name)
        // The duration is written inline, with no marker, so SimpleDuration.CREATOR must read it
        // back at exactly this position.
        duration.writeToParcel(parcel, 0)
        parcel.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<FreePreviewSettingsEntity> {

        override fun createFromParcel(parcel: Parcel): FreePreviewSettingsEntity =
            FreePreviewSettingsEntity(
                mode = Mode.valueOf(parcel.readString()),
                duration = SimpleDuration.CREATOR.createFromParcel(parcel),
                status = Status.valueOf(parcel.readString())
            )

        override fun newArray(size: Int): Array<FreePreviewSettingsEntity?> = arrayOfNulls(size)
    }
}
