/*
 * Settings for one realizer: its id, its condition, and optional data-creator settings.
 */
package com.ralleria.android.pinner.model

data class RealizerConfig(val realizerId: String, val condition: RealizerConditionConfig, val dataCreator: RealizerDataCreatorConfig?)
