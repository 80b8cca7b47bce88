/*
 * Bundles a parsed app configuration with its raw text and an optional A/B test.
 */
package com.quadafen.playplex.domain.model

data class AppConfigurationWithAbTest(
    val appConfiguration: AppConfiguration,
    val rawAppConfiguration: String,
    val abTest: AbTest?
)
