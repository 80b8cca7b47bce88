/*
 * Pairs each server environment with the base address of its events collector.
 */
package com.ralleria.android.eden.api.model

enum class ServerEnvironment(val serverAddress: String) {

    PRODUCTION(
        serverAddress = "https://events-collector.example"
    ),

    STAGING(
        serverAddress = "https://qa.events-collector.example"
    ),

    DEVELOPMENT(
        serverAddress = "https://dev.events-collector.example"
    )
}
