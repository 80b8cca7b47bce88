/*
 * Splits the single allEvents stream of AlexaEventRx into typed streams, one extension per event
 * class. Each uses RxJava ofType, which drops items that are not instances of the class and casts
 * the rest, so callers subscribe only to the command they handle.
 */
package com.quadafen.playplex.tv.modulesapi.amazonalexa

import io.reactivex.Observable

/**
 * Every call builds a new filtered Observable over allEvents. Subclass instances of the requested
 * type also pass the filter.
 */
fun AlexaEventRx.searchAndPlayEvents(): Observable<AlexaSearchAndPlayEvent> {
    return allEvents.ofType(AlexaSearchAndPlayEvent::class.java)
}

fun AlexaEventRx.searchAndDisplayResultsEvents(): Observable<AlexaSearchAndDisplayResultsEvent> {
    return allEvents.ofType(AlexaSearchAndDisplayResultsEvent::class.java)
}

fun AlexaEventRx.pauseEvents(): Observable<AlexaPauseEvent> {
    return allEvents.ofType(AlexaPauseEvent::class.java)
}

fun AlexaEventRx.playEvents(): Observable<AlexaPlayEvent> {
    return allEvents.ofType(AlexaPlayEvent::class.java)
}

fun AlexaEventRx.previousEvents(): Observable<AlexaPreviousEvent> {
    return allEvents.ofType(AlexaPreviousEvent::class.java)
}

fun AlexaEventRx.nextEvents(): Observable<AlexaNextEvent> {
    return allEvents.ofType(AlexaNextEvent::class.java)
}

fun AlexaEventRx.startOverEvents(): Observable<AlexaStartOverEvent> {
    return allEvents.ofType(AlexaStartOverEvent::class.java)
}

fun AlexaEventRx.rewindEvents(): Observable<AlexaRewindEvent> {
    return allEvents.ofType(AlexaRewindEvent::class.java)
}

fun AlexaEventRx.fastForwardEvents(): Observable<AlexaFastForwardEvent> {
    return allEvents.ofType(AlexaFastForwardEvent::class.java)
}

/**
 * Seek events pass through only when their runtime class is AlexaSeekEvent or a subclass of it.
 */
fun AlexaEventRx.seekEvents(): Observable<AlexaSeekEvent> {
    return allEvents.ofType(AlexaSeekEvent::class.java)
}
