@file:JvmName("TrackerToggleExtensionsKt")

package com.quadafen.android.gdpr

private class SetTracker(private val toggle: TrackerToggle, override val requiredOptions: Set<TrackerType>) :
    Tracker, TrackerToggle by toggle {
    /**
     * Equality and hash use the toggle and requiredOptions, so trackers with the same types but
     * their own toggles stay apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetTracker

        if (toggle != other.toggle) return false
        if (requiredOptions != other.requiredOptions) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * toggle.hashCode() + requiredOptions.hashCode()
    }
}

public fun TrackerToggle.requires(vararg types: TrackerType): Tracker {
    return SetTracker(this, setOf(*types))
}
