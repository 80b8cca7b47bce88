/*
 * Mirrors the screen answer's JSON nesting, data and then screen, so reaching modules or
 * navigation takes several null checks; the phone and tablet header images come as separate URLs
 * for the caller to choose between.
 */
package com.quadafen.playplex.data.model

/**
 * Answer of a screen endpoint: the screen, with its modules and navigation, and the A/B test the
 * user is in, if any.
 */
data class ScreenFeedAPI(
    val data: ScreenFeedDataAPI? = null,
    val test: AbTestAPI? = null
) {
    data class ScreenFeedDataAPI(
        val screen: ScreenAPI? = null
    )

    data class ScreenAPI(
        val id: String? = null,
        val name: String? = null,
        val title: String? = null,
        val backgroundColor: String? = null,
        val headerImageUrlPhone: String? = null,
        val headerImageUrlTablet: String? = null,
        val modules: List<ModuleAPI>? = null,
        val navigation: NavigationAPI? = null,
        val images: List<ImageAPI>? = null,
        val shortDescription: String? = null,
        val description: String? = null
    )

    /**
     * Navigation carries only a dataSource string.
     */
    data class NavigationAPI(
        val dataSource: String? = null
    )
}
