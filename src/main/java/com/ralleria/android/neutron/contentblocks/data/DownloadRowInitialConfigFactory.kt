/*
 * Builds the downloads-row configuration from the injected container type. The mode and the entity
 * type are each derived from that one value in their own when expressions.
 */
package com.ralleria.android.neutron.contentblocks.data

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.playplex.domain.model.EntityType

import javax.inject.Inject

class DownloadRowInitialConfigFactory @Inject constructor(private val initialContainerConfig: InitialContainerConfig) {

    fun create() = DownloadRowInitialConfig(createDownloadMode(), createShowOnlyType())

    /**
     * Only PAV_SPACE and EBOOK_SPACE enable the row; every other container type gives DISABLED.
     */
    private fun createDownloadMode() = when (initialContainerConfig.containerType) {
        ContainerType.PAV_SPACE, ContainerType.EBOOK_SPACE -> DownloadsRowMode.ENABLED
        else -> DownloadsRowMode.DISABLED
    }

    /**
     * Mirrors createDownloadMode: the two enabled space types map to PAV and EBOOK, and every
     * disabled case gets UNDEFINED, so changing one when means changing the other.
     */
    private fun createShowOnlyType() = when (initialContainerConfig.containerType) {
        ContainerType.PAV_SPACE -> EntityType.PAV
        ContainerType.EBOOK_SPACE -> EntityType.EBOOK
        else -> EntityType.UNDEFINED
    }
}
