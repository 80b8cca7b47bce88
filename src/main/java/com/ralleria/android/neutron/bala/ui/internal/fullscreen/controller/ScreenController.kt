/*
 * Each implementation is one mode's behavior, and callers drive it only through these three calls.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller

/**
 * Runs the legal agreement's full screen in one of its modes: which screen it opens with, and
 * what back does.
 */
interface ScreenController {
    fun showEntryPointFragment()

    /**
     * Returns true when the activity's default back handling should still run.
     */
    fun handleBackPressed(): Boolean

    /**
     * Gives no result, unlike handleBackPressed.
     */
    fun navigateBack()
}
