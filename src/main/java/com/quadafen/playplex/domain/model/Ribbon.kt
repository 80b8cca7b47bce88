/*
 * Parcelable badge made of a type and optional text, with factories that keep a feed ribbon only
 * when its type is in an allowed set. toFightRibbon and toEventRibbon pass their own sets.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import com.quadafen.playplex.data.model.RibbonAPI
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Ribbon(
    val type: RibbonType,
    val text: String = ""
) : Parcelable {

    companion object {
        private val SERIES_TYPES = setOf(RibbonType.NEW_EPISODES, RibbonType.NEW_SEASON, RibbonType.NEW_SERIES)

        /**
         * Series show only the "new" ribbons; any other or missing ribbon gives NONE.
         */
        fun forSeries(ribbonAPI: RibbonAPI?): Ribbon = from(ribbonAPI, SERIES_TYPES)

        /**
         * The feed's ribbon when its type is one of allowed, else a NONE ribbon.
         */
        fun from(ribbonAPI: RibbonAPI?, allowed: Set<RibbonType>): Ribbon {
            val type = RibbonType.find(ribbonAPI?.type)
            // For example, a NEW_SEASON ribbon passes forSeries with its text, while a LIVE one
            // becomes NONE with empty text.
            return if (type in allowed) Ribbon(type, ribbonAPI?.text.orEmpty()) else Ribbon(RibbonType.NONE)
        }
    }
}
