package com.ralleria.android.neutron.pav.internal.assets

/**
 * The assets endpoint's answer for one video game: the files to download, and the address of the
 * manifest that lists their sizes and hashes (null when the game has none).
 */
data class AssetsResponse(
    val assets: List<Asset>,
    val assetManifestUrl: String?
)
