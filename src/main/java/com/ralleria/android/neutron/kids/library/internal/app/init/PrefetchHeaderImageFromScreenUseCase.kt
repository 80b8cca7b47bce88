/*
 * Chooses a header image URL from a screen model according to the device type, adds a width
 * parameter taken from the display, and prefetches that image. Prefetch failures are logged and
 * returned as an error result carrying a fresh GenericError, so callers such as the offline
 * prefetch get a value rather than a failed Single.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init

import com.sybenia.shared.android.device.DisplayInfo
import com.sybenia.shared.android.device.type.DeviceType
import com.sybenia.shared.android.device.type.DeviceTypeResolver
import com.sybenia.shared.network.util.UrlFormatter
import com.ralleria.android.neutron.commons.utils.PrefetchImageUseCase
import com.ralleria.android.neutron.modulesapi.core.GenericError
import com.quadafen.playplex.domain.model.Screen
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError

import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import javax.inject.Inject

import timber.log.Timber

class PrefetchHeaderImageFromScreenUseCase @Inject constructor(
    private val prefetchImageUseCase: PrefetchImageUseCase,
    private val deviceTypeResolver: DeviceTypeResolver,
    private val displayInfo: DisplayInfo
) {

    fun execute(screen: Screen): Single<OperationResult<Unit, GenericError>> {

        // A null URL becomes empty, and so does any device type other than phone or tablet, so
        // both cases take the error branch below.
        val headerImageUrl = when (deviceTypeResolver.deviceType) {
            DeviceType.PHONE -> screen.headerImageUrlPhone.orEmpty()
            DeviceType.TABLET -> screen.headerImageUrlTablet.orEmpty()
            else -> ""
        }

        // No prefetch is attempted here; the result is an already-completed Single holding the
        // error, with the device type name in the logged message.
        return if (headerImageUrl.isEmpty()) {
            getErrorResult(
                Throwable(
                    deviceTypeResolver.deviceType.name + " header image url is empty"
                )
            ).toSingle()
        } else {
            // The "width" parameter and the display width in pixels go to UrlFormatter, so the
            // image can be fetched at the screen's width.
            prefetchImageUseCase.execute(
                UrlFormatter.appendOptionalParam(
                    headerImageUrl,
                    PARAM_IMAGE_WIDTH,
                    displayInfo.displayWidth
                )
            ).onErrorReturn { getErrorResult(it) }
        }
    }

    /**
     * Logs the cause as a Timber warning and returns a plain GenericError result; the throwable is
     * not kept in the result.
     */
    private fun getErrorResult(throwable: Throwable): OperationResult<Unit, GenericError> {
        Timber.w(throwable)
        return GenericError().toOperationError()
    }
}
