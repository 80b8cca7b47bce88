/*
 * Parcelable error that holds a message resource id; NONE is the shared default.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Error(val messageResourceId :  Int = 0) : Parcelable {

    companion object {
        @JvmField
        val NONE = Error()
    }
}
