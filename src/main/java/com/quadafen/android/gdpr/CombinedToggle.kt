package com.quadafen.android.gdpr

/**
 * A [TrackerToggle] that delegates to two other [TrackerToggle]s.
 *
 * When [toggle] is called, this [TrackerToggle] delegates to its constituent [TrackerToggle]s and combines their return
 * values by OR'ing them together.
 */
private class CombinedToggle(private val toggle1: TrackerToggle, private val toggle2: TrackerToggle) : TrackerToggle {
    /**
     * Both toggles are called before the results are combined, so toggle2 runs even when toggle1
     * already reports true.
     */
    override fun toggle(enable: Boolean): Boolean {
        val toggle1Toggled = toggle1.toggle(enable)
        val toggle2Toggled = toggle2.toggle(enable)

        return toggle1Toggled || toggle2Toggled
    }
}
