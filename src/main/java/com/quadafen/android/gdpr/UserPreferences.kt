package com.quadafen.android.gdpr

/**
 * This class represents a user's saved GDPR preferences
 */
internal data class UserPreferences(
    val isAccepted: Boolean? = null,
    val trackerMap: Map<Int, Boolean>
)
