/*
 * Immutable value pairing a skill identifier with its AlexaStage setting.
 */
package com.quadafen.playplex.tv.modulesapi.amazonalexa

data class AlexaConfig(
    val skillId: String,
    val stage: AlexaStage
)
