/*
 * Builds the container config from the screen loaded by GetScreenForContainerUseCase. It changes
 * only the success result, mapping the screen's background color, device-specific header image and
 * title into a ContainerConfig.
 */
package com.ralleria.android.neutron.contentblocks.usecase

import android.graphics.Color
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.android.util.color.ColorParser
import com.ralleria.android.neutron.contentblocks.entity.ContainerConfig
import com.quadafen.playplex.domain.model.getHeaderImage
import com.quadafen.util.OperationResult
import com.quadafen.util.mapSuccessResult
import io.reactivex.Single
import javax.inject.Inject

class GetOnlineContainerConfigUseCase @Inject constructor(
    private val getScreenForContainerUseCase: GetScreenForContainerUseCase,
    private val deviceTypeResolver: DeviceTypeResolver,
    private val colorParser: ColorParser
) {

    fun execute(): Single<OperationResult<ContainerConfig, Unit>> =
        getScreenForContainerUseCase.execute()
            .mapSuccessResult {
                ContainerConfig(
                    backgroundColor = colorParser.parse(it.backgroundColor ?: "", Color.WHITE),
                    headerImage = it.getHeaderImage(deviceTypeResolver),
                    title = it.title ?: ""
                )
            }
}
