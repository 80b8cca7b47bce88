/*
 * Holds optional break-pattern ids per content kind; any kind left unset stays null.
 */
package com.ralleria.android.neutron.player.mediator.config

data class AmazonA9BreakPatternIds(
    val shortForm: String? = null,
    val shortEpisode: String? = null,
    val longEpisode: String? = null,
    val movie: String? = null,
    val live: String? = null
)
