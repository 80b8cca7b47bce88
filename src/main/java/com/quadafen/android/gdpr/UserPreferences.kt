package com.quadafen.android.gdpr

/**
 * This class represents a user's saved GDPR preferences
 */
data class UserPreferences(
    val isAccepted: Boolean? = null,
    val trackerMap: Map<Int, Boolean>
)
