/*
 * Receives the app-level outcomes that GDPR.Callbacks derives from each consent update.
 */
package com.quadafen.android.gdpr

interface GDPRCallback {
    fun restart()
    fun onNoticeSkipped()
    fun onConsentUpdated(isAccepted: Boolean)
}
