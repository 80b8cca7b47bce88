/*
 * Holds propertyByUrlKey as sent, or null when absent.
 */
package com.quadafen.playplex.data.model

data class EndpointUrlsAPI(
    val propertyByUrlKey: String? = null
)
