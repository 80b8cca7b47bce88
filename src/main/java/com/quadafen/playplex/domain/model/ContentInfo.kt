/*
 * Parcelable identity of a piece of content: its id, a mutable duration and an optional session
 * type.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import com.quadafen.playplex.session.database.SessionType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentInfo(
    var id: String = "",
    var duration: Long = 0,
    val sessionType: SessionType?
) : Parcelable {
    /**
     * An id that is empty or only whitespace counts as unset.
     */
    val isSet: Boolean
        get() = id.isNotBlank()

    companion object {
        // Empty id, zero duration and no session type, so isSet is false.
        @JvmStatic
        val NONE = ContentInfo(sessionType = null)
    }
}
