/*
 * Holds device facts for the whole process: TV, Fire TV and Android TV flags, display width, build
 * model, maker, OS version and whether there are at least four CPU cores. The Build fields are
 * read when the object loads. The TV flags and the width stay false or zero until init runs.
 * isAtLeastQuadCore needs init first, because it reads the runtime that init stores.
 */
package com.sybenia.shared.android.device

import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.os.Build
import com.sybenia.shared.android.ktx.currentUiModeType

object HardwareConfig : DeviceInfo {
    private const val FOUR_CORES = 4

    override var isRunningOnTv: Boolean = false

    override var isRunningOnFireTv: Boolean = false

    private const val AMAZON_FEATURE_FIRE_TV = "amazon.hardware.fire_tv"

    override var deviceWidth = 0

    /**
     * Returns true when running on a TV that is not a Fire TV.
     */
    override val isRunningOnAndroidTv: Boolean
        get() = !isRunningOnFireTv && isRunningOnTv

    /**
     * Only init sets this, so reading isAtLeastQuadCore before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var runtime: RuntimeWrapper

    private const val MANUFACTURER_AMAZON = "Amazon"

    /**
     * The match ignores case, so "AMAZON" or "amazon" also counts.
     */
    val isRunningOnAmazonDevice = Build.MANUFACTURER.equals(MANUFACTURER_AMAZON, true)

    val deviceModel: String = Build.MODEL ?: ""

    val deviceManufacturer: String = Build.MANUFACTURER ?: ""

    val osVersion: String = Build.VERSION.RELEASE ?: ""

    fun init(context: Context, runtime: RuntimeWrapper) {
        // The UI mode comes from the application context, so it does not depend on the calling
        // activity.
        isRunningOnTv = context.applicationContext.currentUiModeType == UI_MODE_TYPE_TELEVISION
        isRunningOnFireTv = context.packageManager.hasSystemFeature(AMAZON_FEATURE_FIRE_TV)
        deviceWidth = context.resources.displayMetrics.widthPixels
        this.runtime = runtime
    }

    private fun getCpuCoreCount() =
        runtime.availableProcessors

    override val isAtLeastQuadCore: Boolean
        get() = getCpuCoreCount() >= FOUR_CORES
}
