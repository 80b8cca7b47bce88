/*
 * Describes the splash screen as either a video or an image variant; the private constructor
 * limits subclasses to these two nested classes.
 */
package com.ralleria.android.neutron.modulesapi.core

import androidx.annotation.LayoutRes
import androidx.annotation.RawRes
import com.ralleria.android.neutron.modulesapi.common.VideoAspectRatioMode

sealed class SplashLayoutConfig private constructor(val isRespectingOrientationConfig: Boolean) : SplashLayoutProvider {

    /**
     * Defaults to MATCH_PARENT scaling and to respecting the orientation config.
     */
    class VideoSplashConfig(
        @LayoutRes override val layoutRes: Int,
        @RawRes val videoRawId: Int,
        val videoAspectRatioMode: VideoAspectRatioMode = VideoAspectRatioMode.MATCH_PARENT,
        isRespectingOrientationConfig: Boolean = true
    ) : SplashLayoutConfig(isRespectingOrientationConfig)

    /**
     * Image splashes always respect the orientation config.
     */
    class ImageSplashConfig(@LayoutRes override val layoutRes: Int) : SplashLayoutConfig(true)
}
