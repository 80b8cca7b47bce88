/*
 * A manifest of top-level assets, segments and an optional minimum player version. assetFileInfos
 * rebuilds, on each read, one list of the assets followed by every segment's files.
 */
package com.ralleria.android.neutron.pav.internal.assets

data class AssetManifest(
    val assets: List<AssetFileInfo>,
    val segments: List<AssetSegment>,
    val minimumPlayerVersion: String?
) {
    val assetFileInfos: List<AssetFileInfo>
        get() {
            return listOf(
                assets,
                segments.map { it.getAssetFileInfos() }.flatten()
            ).flatten()
        }
}
