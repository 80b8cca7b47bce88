/*
 * Contract for the stream of all Alexa commands.
 */
package com.quadafen.playplex.tv.modulesapi.amazonalexa

import io.reactivex.Observable

/**
 * Every voice command Alexa sends, as it comes; the extensions in AlexaEventRx.kt pick one kind.
 */
interface AlexaEventRx {
    /**
     * A single stream of every command kind; subscribers filter it by class.
     */
    val allEvents: Observable<AlexaEvent>
}
