/*
 * Holds one segment's optional video, audio, caption and combined files.
 */
package com.ralleria.android.neutron.pav.internal.assets

data class AssetSegment(
    val video: AssetFileInfo?,
    val audio: AssetFileInfo?,
    val closedCaptioning: AssetFileInfo?,
    val videoWithAudio: AssetFileInfo?
){
    /**
     * Returns the present files only, in declaration order; empty when all are null.
     */
    fun getAssetFileInfos(): List<AssetFileInfo> = listOfNotNull(video, audio, closedCaptioning, videoWithAudio)
}
