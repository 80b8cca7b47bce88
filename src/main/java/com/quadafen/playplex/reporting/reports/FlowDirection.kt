/*
 * Tells which way the user switched between the episodes and clips tabs.
 */
package com.quadafen.playplex.reporting.reports

/**
 * Which way the user switched between the episodes and clips tabs.
 */
enum class FlowDirection {
    FROM_EPISODES_TO_CLIPS,
    FROM_CLIPS_TO_EPISODES
}
