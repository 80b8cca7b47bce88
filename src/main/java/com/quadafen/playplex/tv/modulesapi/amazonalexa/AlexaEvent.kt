/*
 * Defines the voice commands as subclasses of one base, so a single stream can carry all of them.
 * Subscribers tell the commands apart by class; only the seek, rewind and fast-forward commands
 * carry a value, in milliseconds.
 */
package com.quadafen.playplex.tv.modulesapi.amazonalexa

/**
 * A voice command that Alexa sent to the app.
 */
abstract class AlexaEvent

/**
 * The commands without an argument have no fields, so their class is the whole message.
 */
class AlexaPlayEvent : AlexaEvent()

class AlexaPauseEvent : AlexaEvent()

class AlexaNextEvent : AlexaEvent()

class AlexaPreviousEvent : AlexaEvent()

/**
 * Restarts playback from the beginning.
 */
class AlexaStartOverEvent : AlexaEvent()

/**
 * Moves the playhead back by offsetMs.
 */
class AlexaRewindEvent(val offsetMs: Long) : AlexaEvent()

/**
 * Moves the playhead forward by offsetMs.
 */
class AlexaFastForwardEvent(val offsetMs: Long) : AlexaEvent()

/**
 * Moves the playhead to positionMs.
 */
class AlexaSeekEvent(val positionMs: Long) : AlexaEvent()
