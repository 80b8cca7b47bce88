/*
 * Selects how a video is scaled inside its view, one of three modes.
 */
package com.ralleria.android.neutron.modulesapi.common

/**
 * How a video fills its view: stretched, cropped to fill, or letterboxed to fit.
 */
enum class VideoAspectRatioMode {
    MATCH_PARENT,
    CENTER_CROP,
    CENTER_INSIDE
}
