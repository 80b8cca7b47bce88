/*
 * Decorator that forwards a toggle only when it differs from the last forwarded value, so repeats
 * return false. Because state starts null, the first call of either kind passes.
 */
package com.quadafen.android.gdpr

private class RepeatSafeToggleDecorator(private val innerToggle: TrackerToggle) :
    TrackerToggle {
    var state: Boolean? = null
    override fun toggle(enable: Boolean): Boolean {
        return if (enable != state) {
            val toggle = innerToggle.toggle(enable)
            state = enable
            toggle
        } else {
            false
        }
    }
}

fun TrackerToggle.repeatSafe(): TrackerToggle {
    return RepeatSafeToggleDecorator(this)
}
