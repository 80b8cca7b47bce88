/*
 * Parcelable flag holder. enabled is stored as an int, 1 or 0, and any non-zero int reads back as
 * true. NONE is the disabled default.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether signing in with a TV provider (MVPD) is offered.
 */
data class Mvpd(val enabled: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val NONE = Mvpd()

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mvpd> {
            override fun createFromParcel(source: Parcel) = Mvpd(source.readInt() != 0)
            override fun newArray(size: Int): Array<Mvpd?> = arrayOfNulls(size)
        }
    }
}
