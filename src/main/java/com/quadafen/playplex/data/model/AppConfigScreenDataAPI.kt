/*
 * Name, URL and type of one configured screen, each null when absent.
 */
package com.quadafen.playplex.data.model

data class AppConfigScreenDataAPI(
    val name: String? = null,
    val url: String? = null,
    val type: String? = null
)
