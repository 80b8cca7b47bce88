/*
 * Sets up the SDK's Timber logging when the suite is created.
 */
package com.ralleria.android.auth.api.initialization

import timber.log.Timber

/**
 * How the SDK's Timber logging is set up when the suite is created.
 */
enum class TimberConfiguration {

    /**
     * The host app plants its own trees; the SDK leaves Timber as it is.
     */
    MANUAL,

    /**
     * The SDK plants a debug tree, unless a tree is already planted.
     */
    DEBUG_TREE;

    /**
     * Can be called more than once, because DEBUG_TREE plants only into an empty forest and so
     * never adds a second tree.
     */
    fun apply() {
        when (this) {
            // This message reaches only the trees the host has planted.
            MANUAL -> Timber.v("Timber trees are managed by the host application")
            DEBUG_TREE -> if (Timber.treeCount() == 0) Timber.plant(Timber.DebugTree())
        }
    }
}
