/*
 * Receives each consent update, carrying its reason and the user's preferences.
 */
package com.quadafen.android.gdpr

interface EvidonCallback {
    fun onUpdate(evidonUpdate: EvidonUpdate)
}
