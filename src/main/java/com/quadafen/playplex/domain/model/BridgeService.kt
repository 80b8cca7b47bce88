/*
 * Parcelable value holding a url, deeplink and entity type, each empty by default.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BridgeService(
    val url: String = "",
    val deeplink: String = "",
    val entityType: String = ""

) : Parcelable {
    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val NONE = BridgeService()
    }
}
