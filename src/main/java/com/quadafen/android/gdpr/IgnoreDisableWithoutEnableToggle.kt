/*
 * Decorator that swallows disable calls, returning false, while it is not enabled, so the inner
 * toggle only gets a disable after an enable.
 */
package com.quadafen.android.gdpr

private class IgnoreDisableWithoutEnableToggle(private val innerToggle: TrackerToggle): TrackerToggle {
    private var enabled = false
    override fun toggle(enable: Boolean): Boolean {
        if(!enable && !enabled) {
            return false
        }
        enabled = enable
        return innerToggle.toggle(enable)
    }
}

fun TrackerToggle.ignoreDisableWithoutEnable(): TrackerToggle {
    return IgnoreDisableWithoutEnableToggle(this)
}
