/*
 * Pairs the reason a consent state changed with the resulting user preferences.
 */
package com.quadafen.android.gdpr

data class EvidonUpdate(
    val updateReason: EvidonUpdateReason,
    val userPreferences: UserPreferences
)
