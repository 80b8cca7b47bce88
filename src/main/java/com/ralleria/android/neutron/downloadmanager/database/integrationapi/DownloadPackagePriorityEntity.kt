/*
 * Holds a download package's data with a timestamp and a priority, and converts back to a plain
 * DownloadPackage that drops both.
 */
package com.ralleria.android.neutron.downloadmanager.database.integrationapi

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig

/**
 * The priority default reads config, so it follows the config's priority unless a value is passed.
 */
data class DownloadPackagePriorityEntity(
    val id: String,
    val name: String,
    val urls: List<String>,
    val directory: String? = null,
    val urlsToExpectedSizes: Map<String, Long> = mapOf(),
    val timestamp: Long,
    val config: DownloadConfig = DownloadConfig.UserInitialized,
    val priority: Int = config.priority
) {
    fun toDownloadPackage(): DownloadPackage {
        return DownloadPackage(
            id = id,
            config = config,
            name = name,
            urls = urls,
            directory = directory,
            urlsToExpectedSizes = urlsToExpectedSizes
        )
    }
}
