/*
 * Lets ordered steps declare a priority; it is NORMAL unless overridden.
 */
package com.ralleria.android.neutron.modulesapi.core

/**
 * Something run in order with its peers: a higher [Priority] runs first (see sortByPriority).
 */
interface Prioritized {
    val priority: Priority
        get() = Priority.NORMAL

    /**
     * Declared from lowest to highest; the ordinal is the rank.
     */
    enum class Priority {
        /**
         * The ordinals are NORMAL 0, HIGH 1 and TOP 2, so TOP ranks highest.
         */
        NORMAL,
        HIGH,
        TOP
    }
}
