package com.quadafen.playplex.tv.modulesapi.amazonalexa

/**
 * The stage of the Alexa skill the app is linked to.
 */
enum class AlexaStage {
    /**
     * DEVELOPMENT and LIVE name the skill stages the app can link to.
     */
    DEVELOPMENT,
    LIVE
}
