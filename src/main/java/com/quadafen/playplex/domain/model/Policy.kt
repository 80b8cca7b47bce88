/*
 * @Parcelize generates the parcel code from the two properties. NONE holds empty content and an
 * empty title.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A legal document (privacy policy, terms...) as the policy feed gives it.
 */
@Parcelize
data class Policy(
    val content: String = "",
    val title: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val NONE = Policy()
    }
}
