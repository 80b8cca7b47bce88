/*
 * Carries the downloads-row mode and the one entity type that row is limited to.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.quadafen.playplex.domain.model.EntityType

data class DownloadRowInitialConfig(val mode: DownloadsRowMode, val showOnlyType: EntityType)
