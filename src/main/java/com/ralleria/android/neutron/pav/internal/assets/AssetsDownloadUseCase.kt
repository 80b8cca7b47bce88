package com.ralleria.android.neutron.pav.internal.assets

import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadPackage
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig
import io.reactivex.Single
import javax.inject.Inject

/**
 * Turns a video game into the package the download manager fetches: every asset, then the asset
 * manifest (which stays in the game's folder for later synchronization), each asset with the size
 * the manifest gives for its file. A game whose manifest needs a newer player than this app's
 * fails with OUTDATED_APP_VERSION; failures to reach the assets come back as the fetcher's error.
 */
internal class AssetsDownloadUseCase @Inject constructor(
    private val downloadIdSanitizer: DownloadIdSanitizer,
    private val unityPlayerConfig: UnityPlayerConfig,
    private val assetManifestFetcher: AssetManifestFetcher
) {

    fun execute(
        videoGame: VideoGame,
        downloadConfig: DownloadConfig
    ): Single<OperationResult<DownloadPackage, DownloadState.Error>> =
        assetManifestFetcher.fetchAssetsData(videoGame)
            .map { result ->
                when (result) {
                    is OperationResult.Success -> toDownloadPackage(videoGame, downloadConfig, result.data)
                    is OperationResult.Error -> result
                }
            }

    private fun toDownloadPackage(
        videoGame: VideoGame,
        downloadConfig: DownloadConfig,
        assetsData: AssetsData
    ): OperationResult<DownloadPackage, DownloadState.Error> {
        val manifest = assetsData.manifest
        val minimumPlayerVersion = manifest?.minimumPlayerVersion
        // Without a manifest, or without a minimum version in it, the check is skipped. Example:
        // minimum 2.4 against player 2.3 is newer, so the download fails; against player 2.4 the
        // versions are equal, and it passes.
        if (minimumPlayerVersion != null && isNewer(minimumPlayerVersion, unityPlayerConfig.version)) {
            // Only the game id and the cause carry meaning here; the other fields are filled with
            // 0, 0 and an empty string.
            return DownloadState.Error(videoGame.id, 0L, 0, "", cause = DownloadFailureCause.OUTDATED_APP_VERSION)
                .toOperationError()
        }
        val assetUrls = assetsData.response.assets.map { it.src }
        // A URL with no matching manifest entry gets no size, and if several entries match a URL
        // the first one wins. Example: assets a and b, with an entry only for a, give {a: size of
        // a}.
        val sizes = manifest?.assetFileInfos.orEmpty().let { fileInfos ->
            assetUrls.mapNotNull { url ->
                fileInfos.firstOrNull { it.isFileOf(url) }?.let { url to it.size }
            }.toMap()
        }
        // The id is the game id after the sanitizer, while name keeps the raw game id.
        // listOfNotNull leaves the manifest URL out of urls when the response has none.
        return DownloadPackage(
            id = downloadIdSanitizer.createSanitizedFrom(videoGame.id),
            config = downloadConfig,
            name = videoGame.id,
            urls = assetUrls + listOfNotNull(assetsData.response.assetManifestUrl),
            urlsToExpectedSizes = sizes
        ).toOperationSuccess()
    }

    /**
     * Compares dotted versions number by number ("1.10" is newer than "1.9"); a missing part
     * counts as 0 and a part that is not a number as 0.
     */
    private fun isNewer(version: String, than: String): Boolean {
        // Example: "2" against "2.0.0" becomes [2] against [2, 0, 0]; the missing parts count as
        // 0, every part is equal, and the result is false. "1.x" reads as [1, 0].
        val left = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val right = than.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val l = left.getOrElse(i) { 0 }
            val r = right.getOrElse(i) { 0 }
            if (l != r) return l > r
        }
        return false
    }
}
