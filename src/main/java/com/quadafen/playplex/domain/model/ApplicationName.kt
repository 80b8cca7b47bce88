/*
 * A single read-only appName string for whatever needs the configured name.
 */
package com.quadafen.playplex.domain.model

/**
 * The app's name as the configuration feed gives it.
 */
interface ApplicationName {
    val appName: String
}
