/*
 * Carries one screen entry of the configuration feed across a Parcel and looks one up by
 * ScreenType. writeToParcel and createFromParcel must keep the same field order (url, name, type),
 * or the fields come back swapped.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A screen as the configuration feed announces it: where to load it, its name and its type.
 */
data class ScreenPreamble(
    val url: String = "",
    val name: String = "",
    val type: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes url, name and type in that order; CREATOR reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(name)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenPreamble> {
            // The !! calls rely on writeToParcel having written three non-null strings, which
            // holds because the fields are non-null.
            override fun createFromParcel(source: Parcel) =
                ScreenPreamble(source.readString()!!, source.readString()!!, source.readString()!!)

            // The array starts full of nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<ScreenPreamble?> = arrayOfNulls(size)
        }
    }
}

/**
 * The first screen of the given type (types compare ignoring case), or null.
 */
fun List<ScreenPreamble>.getScreen(screenType: ScreenType): ScreenPreamble? =
    firstOrNull { it.type.equals(screenType.value, ignoreCase = true) }
