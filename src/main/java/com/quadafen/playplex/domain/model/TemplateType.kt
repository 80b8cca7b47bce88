/*
 * TemplateType maps template identifier strings to a fixed set of layout types. Any unmapped value
 * falls back to UNDEFINED, so callers always get a constant and never get null.
 */
package com.quadafen.playplex.domain.model

enum class TemplateType {
    BASIC,
    CONTINUE_WATCHING,
    CROSS_PLATFORM_CONTINUE_WATCHING,
    FEATURED_CAROUSEL,
    FEATURED_GRID,
    REGULAR_GRID,
    PAV_CAROUSEL,
    COMPANION_APPS_CAROUSEL,
    EDITORIAL_CONTENT_CAROUSEL,
    UNDEFINED;

    companion object {
        /**
         * Matching is exact and case-sensitive, so "pp_BasicCarousel" or a null input yields
         * UNDEFINED.
         */
        fun from(templateType: String?): TemplateType = when (templateType) {
            "pp_basicCarousel" -> BASIC
            "pp_continueWatchingCarousel" -> CONTINUE_WATCHING
            "pp_featuredCarousel" -> FEATURED_CAROUSEL
            "n_featured_grid" -> FEATURED_GRID
            "n_regular_grid" -> REGULAR_GRID
            "n_pav_carousel" -> PAV_CAROUSEL
            "n_companion_apps_carousel" -> COMPANION_APPS_CAROUSEL
            "pp_editorialContentCarousel" -> EDITORIAL_CONTENT_CAROUSEL
            "crossPlatformContinueWatching" -> CROSS_PLATFORM_CONTINUE_WATCHING

            else -> UNDEFINED
        }
    }
}
