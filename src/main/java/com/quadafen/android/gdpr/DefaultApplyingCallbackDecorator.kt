/*
 * Forwards every update to the inner callback after running its tracker map through withDefaults
 * with the fixed defaults map. The update reason and the accepted flag pass through unchanged.
 */
package com.quadafen.android.gdpr

internal class DefaultApplyingCallbackDecorator(
    private val defaults: Map<Int, Boolean>,
    private val inner: EvidonCallback
) : EvidonCallback {
    override fun onUpdate(evidonUpdate: EvidonUpdate) {
        inner.onUpdate(
            evidonUpdate.copy(
                userPreferences = evidonUpdate.userPreferences.withDefaults()
            )
        )
    }

    private fun UserPreferences.withDefaults(): UserPreferences {
        return copy(
            trackerMap = trackerMap.withDefaults(defaults)
        )
    }
}
