/*
 * Parcelable, immutable settings for event collection, including the event path selectors to
 * delete, so they can travel between Android components.
 */
package com.quadafen.playplex.domain.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventCollectorConfig(
    val brand: String,
    val appName: String,
    val mainUrl: String,
    val videoHeartbeatInterval: Int,
    val deletePathsFromEvent: List<EventPathSelector>
) : Parcelable
