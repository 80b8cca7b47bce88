/*
 * A stateless singleton: toggle ignores its argument and returns false for either value.
 */
package com.quadafen.android.gdpr

/**
 * A toggle for a tracker that is not present: switching it changes nothing and never asks for a restart.
 */
object NullTrackerToggle : TrackerToggle {
    override fun toggle(enable: Boolean): Boolean = false
}
