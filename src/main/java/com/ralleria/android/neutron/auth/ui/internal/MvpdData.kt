/*
 * Carries an MVPD code and an optional logo URL across Parcel boundaries, writing and reading the
 * two strings in a fixed order.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.os.Parcel
import android.os.Parcelable

data class MvpdData(
    val code: String,
    val logoUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MvpdData> = object : Parcelable.Creator<MvpdData> {
            // Reads must match the order in writeToParcel: code first, then logoUrl. A null code
            // read here throws through the !! operator.
            override fun createFromParcel(source: Parcel): MvpdData = MvpdData(
                source.readString()!!,
                source.readString()
            )
            override fun newArray(size: Int): Array<MvpdData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        writeString(logoUrl)
    }
}
