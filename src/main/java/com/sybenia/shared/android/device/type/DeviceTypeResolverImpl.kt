/*
 * Sorts the device into a type once, when built. TV is checked before tablet, so a large-screen TV
 * still reports TV, and anything that is neither is a phone.
 */
package com.sybenia.shared.android.device.type

import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import com.sybenia.shared.android.ktx.currentUiModeType
import com.sybenia.shared.android.ktx.smallestScreenWidthDp

class DeviceTypeResolverImpl(context: Context) : DeviceTypeResolver {

    override val deviceType: DeviceType =
        when {
            isAndroidTv(context) -> DeviceType.TV
            isTablet(context) -> DeviceType.TABLET
            else -> DeviceType.PHONE
        }

    private fun isAndroidTv(context: Context) =
        context.currentUiModeType == UI_MODE_TYPE_TELEVISION

    private fun isTablet(context: Context) =
        context.smallestScreenWidthDp >= TABLET_MIN_SMALLEST_WIDTH_DP

    companion object {
        /**
         * A smallest screen width of 600 dp or more counts as a tablet, and 599 dp counts as a
         * phone.
         */
        private const val TABLET_MIN_SMALLEST_WIDTH_DP = 600
    }
}
