/*
 * Builds the container config from locally stored offline data, not from a screen request. It
 * takes the title and background color from OfflineRepository, and picks the tablet or phone
 * header image using the device type. The result is always a success.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import android.graphics.Color
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.android.util.color.ColorParser
import com.ralleria.android.neutron.contentblocks.entity.ContainerConfig
import com.ralleria.android.neutron.modulesapi.offline.OfflineRepository
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import javax.inject.Inject

class GetOfflineContainerConfigUseCase @Inject constructor(
    private val colorParser: ColorParser,
    private val offlineRepository: OfflineRepository,
    private val deviceTypeResolver: DeviceTypeResolver
) {

    /**
     * All repository values are read as soon as execute is called, not when the Single is
     * subscribed, because Single.just wraps an object that is already built.
     */
    fun execute(): Single<OperationResult<ContainerConfig, Unit>> {
        val offlineTitle = offlineRepository.screenTitle
        val headerImage = getHeaderForDeviceType()
        val backgroundColorInt =
            colorParser.parse(offlineRepository.backgroundColor, Color.WHITE)
        // A null header image becomes "" via orEmpty, and Color.WHITE is passed to the parser as
        // the fallback color.
        return Single.just(
            ContainerConfig(
                backgroundColor = backgroundColorInt,
                headerImage = headerImage.orEmpty(),
                title = offlineTitle
            )
        ).map { it.toOperationSuccess() }
    }

    /**
     * The result may be null when the repository has no image for that device type.
     */
    private fun getHeaderForDeviceType(): String? {
        return if (deviceTypeResolver.deviceType.isTablet) {
            offlineRepository.tabletHeaderImage
        } else {
            offlineRepository.phoneHeaderImage
        }
    }
}
