package com.quadafen.android.player.model

import java.io.Serializable
import java.net.URI

/**
 *
 * Simple data object for storing information on a VMN overlay shown during a VMN video stream
 */
data class VMNStreamOverlay(
    val format: ImageFormat,
    val source: URI,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val width: Int,
    val height: Int,
    val xFactor: Float,
    val yFactor: Float
) : Serializable {

    /**
     * Supported formats
     */
    enum class ImageFormat() {
        PNG,
        JPEG,
        WEBP,
        UNKNOWN
    }

    companion object {
        /**
         * Kept fixed so stored overlays still deserialize; changing it breaks them. Enum constants
         * serialize by name, so renames break them too.
         */
        private const val serialVersionUID = 2818783566304840279L
    }
}
