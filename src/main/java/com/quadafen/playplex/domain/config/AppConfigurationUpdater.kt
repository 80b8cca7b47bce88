/*
 * A single mutable property: writing it replaces the whole stored configuration, and reading it
 * gives the latest one.
 */
package com.quadafen.playplex.domain.config

import com.quadafen.playplex.domain.model.AppConfiguration

/**
 * Write side of the app configuration: whoever loads the configuration feed stores it here.
 */
interface AppConfigurationUpdater {
    var appConfiguration: AppConfiguration
}
