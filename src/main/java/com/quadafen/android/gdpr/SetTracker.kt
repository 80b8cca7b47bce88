@file:JvmName("TrackerToggleExtensionsKt")

package com.quadafen.android.gdpr

private class SetTracker(toggle: TrackerToggle, override val requiredOptions: Set<TrackerType>) :
    Tracker, TrackerToggle by toggle {
    /**
     * Equality and hash use only requiredOptions, so trackers with the same types compare equal
     * whatever their toggles.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SetTracker

        if (requiredOptions != other.requiredOptions) return false

        return true
    }

    override fun hashCode(): Int {
        return requiredOptions.hashCode()
    }
}

public fun TrackerToggle.requires(vararg types: TrackerType): Tracker {
    return SetTracker(this, setOf(*types))
}
