/*
 * Describes one download: id, config, name and URLs, with an optional directory and expected sizes
 * keyed by URL.
 */
package com.ralleria.android.neutron.modulesapi.downloadmanager

import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig

data class DownloadPackage(
  val id: String,
  val config: DownloadConfig,
  val name: String,
  val urls: List<String>,
  val directory: String? = null,
  val urlsToExpectedSizes: Map<String, Long> = emptyMap()
)
