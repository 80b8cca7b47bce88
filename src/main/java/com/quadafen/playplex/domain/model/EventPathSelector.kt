/*
 * Parcelable holder for one selector string, as listed in EventCollectorConfig.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventPathSelector(
    val selector: String,
) : Parcelable
