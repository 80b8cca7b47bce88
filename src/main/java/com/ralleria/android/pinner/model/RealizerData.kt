/*
 * Pairs an id with a factory function that builds a Realizer from a config.
 */
package com.ralleria.android.pinner.model

import com.ralleria.android.pinner.realizer.Realizer

data class RealizerData(val id: String, val factoryMethod: (config: RealizerConfig) -> Realizer)
