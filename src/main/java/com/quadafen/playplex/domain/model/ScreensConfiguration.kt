/*
 * Holds the configuration feed's screen list, parcels it as a typed list, and resolves a screen's
 * URL through List.getScreen.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Empty by default, so every lookup on a fresh instance gives "".
 */
data class ScreensConfiguration(
    val screens: List<ScreenPreamble> = emptyList()
) : Parcelable {

    /**
     * The URL of the screen of that type, or "" when the feed has none.
     */
    fun getScreenUrl(screenType: ScreenType): String = screens.getScreen(screenType)?.url.orEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must read this back with createTypedArrayList and
        // ScreenPreamble.CREATOR; the two calls are paired.
        dest.writeTypedList(screens)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreensConfiguration> {
            override fun createFromParcel(source: Parcel) =
                ScreensConfiguration(source.createTypedArrayList(ScreenPreamble.CREATOR)!!)

            override fun newArray(size: Int): Array<ScreensConfiguration?> = arrayOfNulls(size)
        }
    }
}
