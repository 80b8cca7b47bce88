package com.ralleria.android.neutron.commons.utils

import android.media.MediaPlayer
import android.net.Uri
import android.widget.VideoView
import androidx.annotation.RawRes
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.ktx.resize
import com.ralleria.android.neutron.commons.ui.VideoSize
import com.ralleria.android.neutron.modulesapi.common.VideoAspectRatioMode
import kotlin.math.max
import kotlin.math.min

/**
 * With requireAll = false either attribute may be absent. A null raw id leaves the view untouched.
 */
@BindingAdapter(requireAll = false, value = ["videoRawId", "aspectRatioMode"])
fun VideoView.setVideo(
    @RawRes videoRawId: Int?,
    aspectRatioMode: VideoAspectRatioMode?
) {
    videoRawId?.let { rawId ->
        createUri(context.packageName, rawId)?.let { videoUri ->
            setVideoURI(videoUri)
            // Sizing waits for preparation, because the player reports video dimensions only after
            // it is prepared.
            setOnPreparedListener { mediaPlayer ->
                keepAspectRatio(mediaPlayer, aspectRatioMode)
                start()
            }

            // Restarting on completion makes the video loop.
            setOnCompletionListener {
                start()
            }
        }
    }
}

/**
 * Calculate the Width and Height for supported video aspect ratio mode and containter size
 *
 * @aspectRatioMode - Currently supported:
 * [VideoAspectRatioMode.CENTER_INSIDE][VideoAspectRatioMode.CENTER_CROP].
 * - [VideoAspectRatioMode.CENTER_INSIDE] -
 * Video is placed in the center of the scaling container and preserves the aspect ratio of the video while fitting within the video view.
 * - [VideoAspectRatioMode.CENTER_CROP] -
 * Video is placed in the center of the scaling container and preserves the aspect ratio
 * of the video while filling the video view entirely.
 *
 * @return The scaled video size if aspectRatioMode is either [VideoAspectRatioMode.CENTER_INSIDE] or [VideoAspectRatioMode.CENTER_CROP]
 * or null if aspectRatioMode is not provided or is not supported.
 */
fun getScaledSizeForMode(
    mediaPlayer: MediaPlayer,
    aspectRatioMode: VideoAspectRatioMode?,
    width: Int,
    height: Int
): VideoSize? {
    aspectRatioMode
        ?.takeIf { it == VideoAspectRatioMode.CENTER_CROP || it == VideoAspectRatioMode.CENTER_INSIDE }
        ?.let { mode ->

            val videoWidth: Int = mediaPlayer.videoWidth
            val videoHeight: Int = mediaPlayer.videoHeight

            // For a 1080x1920 view and a 1920x1080 video, the ratios are 0.5625 and about 1.778.
            // CENTER_CROP gives 3413x1920, and CENTER_INSIDE gives 1080x607.
            val viewWidthRatio = width / videoWidth.toFloat()
            val viewHeightRatio = height / videoHeight.toFloat()

            val scalingRatio: Float = when (mode) {
                VideoAspectRatioMode.CENTER_CROP -> max(viewWidthRatio, viewHeightRatio)
                VideoAspectRatioMode.CENTER_INSIDE -> min(viewWidthRatio, viewHeightRatio)
                else -> {
                    // The filter above makes this branch unreachable, but the when expression
                    // still needs it for the other modes.
                    throw IllegalArgumentException("Improper mode $mode")
                }
            }

            // toInt() truncates, so sizes round down.
            val scaledWidth: Int = (scalingRatio * videoWidth).toInt()
            val scaledHeight: Int = (scalingRatio * videoHeight).toInt()

            // This returns from the function, so the null below is reached only for a missing or
            // unsupported mode.
            return VideoSize(width = scaledWidth, height = scaledHeight)
        }

    return null

}

private fun createUri(packageName: String, @RawRes videoRawId: Int): Uri? =
    Uri.parse("android.resource://$packageName/${videoRawId}")

private fun VideoView.keepAspectRatio(
    mediaPlayer: MediaPlayer,
    aspectRatioMode: VideoAspectRatioMode?
) {
    val videoSize = getScaledSizeForMode(
        mediaPlayer = mediaPlayer,
        aspectRatioMode = aspectRatioMode,
        width = width,
        height = height
    )

    // A null size leaves the view at its current size.
    videoSize?.let {
        this.resize(it.width, it.height)
    }
}
