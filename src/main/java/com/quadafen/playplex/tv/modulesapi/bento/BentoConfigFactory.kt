/*
 * Contract for building the reporting configuration.
 */
package com.quadafen.playplex.tv.modulesapi.bento

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig

/**
 * Builds the reporting (bento) configuration of the app.
 */
interface BentoConfigFactory {
    /**
     * Returns a BentoConfig built by the implementation.
     */
    fun create(): BentoConfig
}
