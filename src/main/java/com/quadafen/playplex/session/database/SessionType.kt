/*
 * Tells whether a stored session belongs to an episode or a clip.
 */
package com.quadafen.playplex.session.database

/**
 * The kind of content a stored session (watch position) belongs to.
 */
enum class SessionType {
    EPISODE,
    CLIP
}
