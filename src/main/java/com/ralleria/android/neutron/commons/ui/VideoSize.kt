package com.ralleria.android.neutron.commons.ui

/**
 * A video's size in pixels.
 */
data class VideoSize(val width: Int, val height: Int)
