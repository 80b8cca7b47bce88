/*
 * Wraps the list of realizer configurations as a single configuration object.
 */
package com.ralleria.android.pinner.model

data class RealizersConfig(val realizers: List<RealizerConfig>)
