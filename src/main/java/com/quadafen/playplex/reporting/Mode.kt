/*
 * Tells which list of a series page a report refers to.
 */
package com.quadafen.playplex.reporting

/**
 * Which list of a series page is shown when the page is reported.
 */
enum class Mode {
    EPISODES,
    CLIPS
}
