/*
 * Models the two kinds of event the SDK sends, player events and navigation events. The sealed
 * parent fixes each subclass's EventType, so only these two exist.
 */
package com.ralleria.android.eden.api.model

import org.threeten.bp.Instant

sealed class Event(internal val eventType: EventType) {

  /**
   * Each subclass has a secondary constructor that fills this with Instant.now() when the object
   * is built.
   */
  internal abstract val timestamp: Instant

  data class PlayerEvent(override val timestamp: Instant,
                         val contentData: ContentData,
                         val playhead: Int,
                         val action: PlayerAction) : Event(EventType.PLAYER) {

    /**
     * The timestamp records when this object was created, not when it is sent.
     */
    constructor(contentData: ContentData,
                playhead: Int,
                action: PlayerAction) :
        this(Instant.now(), contentData, playhead, action)
  }

  data class NavigationEvent(override val timestamp: Instant,
                             val activator: String,
                             val contentRef: String,
                             val actor: String,
                             val action: NavigationAction) : Event(EventType.NAVIGATION) {

    constructor(activator: String,
                contentRef: String,
                actor: String,
                action: NavigationAction) :
        this(Instant.now(), activator, contentRef, actor, action)
  }
}
