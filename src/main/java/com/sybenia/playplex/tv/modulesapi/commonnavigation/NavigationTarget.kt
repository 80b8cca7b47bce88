/*
 * A two-way choice a navigation caller passes to say where a selected item opens.
 */
package com.sybenia.playplex.tv.modulesapi.commonnavigation

/**
 * Where navigating to a content item leads: its container (details) screen or straight to the player.
 */
enum class NavigationTarget {
    CONTAINER,
    PLAYER
}
