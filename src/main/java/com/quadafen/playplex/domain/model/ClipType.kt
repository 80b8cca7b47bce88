/*
 * Kinds of clip: a plain clip, a GIF, a still image or a live stream.
 */
package com.quadafen.playplex.domain.model

enum class ClipType {
    CLIP,
    GIF,
    IMAGE,
    LIVE
}
