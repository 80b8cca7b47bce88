/*
 * Receives the configuration and each registration through separate calls, returning nothing from
 * either; realizers are created from the combination of the two.
 */
package com.ralleria.android.pinner.realizer

import com.ralleria.android.pinner.model.RealizerData
import com.ralleria.android.pinner.model.RealizersConfig

/**
 * Creates realizers once both their registration and the configuration enabling them are known.
 */
interface RealizerCreator {

    fun configObtained(config: RealizersConfig)

    fun newRealizerRegistered(realizerData: RealizerData)
}
