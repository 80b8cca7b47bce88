/*
 * Stream description whose every field has a default, so an instance can be built with no
 * arguments.
 */
package com.sybenia.playplex.tv.modulesapi.streamcard

data class LiveTvStream(
    val mgid: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String? = null,
    val authRequired: Boolean = true
)
