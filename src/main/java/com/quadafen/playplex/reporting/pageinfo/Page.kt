/*
 * Lists the detail pages and tabs, for telling reports apart.
 */
package com.quadafen.playplex.reporting.pageinfo

/**
 * The detail pages and tabs a title can be shown on.
 */
enum class Page {
    EPISODES,
    EXTRAS,
    RELATED,
    EDITORIAL,
    SELECTOR,
    PROPERTY,
    CATEGORY,
    GAMES,
    PAV,
    EBOOK,
    OFFLINE
}
