/*
 * A single method. Its Boolean result is the restart answer, and NullTrackerToggle always returns
 * false.
 */
package com.quadafen.android.gdpr

/**
 * Switches one tracker on or off. The result tells the caller whether the switch needs an app restart
 * to take full effect (see GDPRRegistry.toggleAll and GDPR.Callbacks).
 */
interface TrackerToggle {
    fun toggle(enable: Boolean): Boolean
}
