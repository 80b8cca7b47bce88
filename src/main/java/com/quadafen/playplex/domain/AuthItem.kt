/*
 * Implemented by domain items; one Boolean decides whether sign-in is required.
 */
package com.quadafen.playplex.domain

/**
 * An item whose playback may need the user to be signed in with a provider.
 */
interface AuthItem {
    val isAuthRequired: Boolean
}
