/*
 * Implementers expose a nullable Playhead; mapPlayhead shows how one is built.
 */
package com.quadafen.playplex.domain.model

/**
 * An item that may carry the position where the user stopped watching it; null when never watched.
 */
interface ItemWithPlayhead {
    val playhead: Playhead?
}
