/*
 * Each method returns the ErrorConfig for one case. Deciding which case applies is left to the
 * caller, not to the factory.
 */
package com.ralleria.android.neutron.core.splash.init

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorConfig

/**
 * Supplies the app's texts for the start-up error dialogs: the one shown outside the served
 * regions (geo-block) and the one for any other failure.
 */
interface ErrorConfigFactory {
    fun createGeoBlockErrorConfig(): ErrorConfig

    fun createGenericErrorConfig(): ErrorConfig
}
