/*
 * Two plain callbacks with no return value; the holder interface only exposes the overlay and
 * leaves it to the caller that reads it to decide when cancel and recover run.
 */
package com.ralleria.android.neutron.commons.viewmodel.error

/**
 * An error overlay that can be put aside (cancel) while another overlay covers the screen, and
 * brought back (recover), which retries what failed.
 */
interface ErrorOverlayRecoverable {
    fun cancel()
    fun recover()
}

/**
 * A screen that exposes its error overlay, so that app-wide overlays can cancel and recover it.
 */
interface ErrorOverlayRecoverableHolder {
    val errorOverlayRecoverable: ErrorOverlayRecoverable
}
