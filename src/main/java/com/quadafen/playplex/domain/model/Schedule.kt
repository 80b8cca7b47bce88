/*
 * Parcelable broadcast schedule entry; all fields default to zero, empty or false, and NONE is
 * that shared default instance.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Schedule(
        val broadcastDate: Long = 0,
        val callToAction: String = "",
        val description: String = "",
        val duration: Long = 0,
        val episode: String = "",
        val episodeTitle: String = "",
        val isPremiere: Boolean = false,
        val seriesTitle: String = ""
) : Parcelable {

    companion object {
        /**
         * JvmField exposes NONE as a Java static field.
         */
        @JvmField
        val NONE = Schedule()
    }
}
