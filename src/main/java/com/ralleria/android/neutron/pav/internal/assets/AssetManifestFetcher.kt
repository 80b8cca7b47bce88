/*
 * Loads what a video game needs for download in two steps: a media token is requested from the
 * auth suite for the configured auth group and the game's id and short title, and that token is
 * then used to fetch the game's assets from the secure assets repository, plus the asset manifest
 * when the response gives its URL. An asset request that fails or returns no assets ends as a
 * DownloadState.Error result for the game, while a manifest that cannot be loaded only leaves the
 * manifest null.
 */
package com.ralleria.android.neutron.pav.internal.assets

import com.ralleria.android.auth.api.AuthSuiteOperations
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenContent
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenInputEntity
import com.ralleria.android.auth.api.mediatoken.model.MediaTokenResponse
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadFailureCause
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.quadafen.util.flatMapOnSuccess
import com.quadafen.util.mapErrorResult
import com.quadafen.util.toOperationError
import com.quadafen.util.toOperationSuccess
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import javax.inject.Inject
import timber.log.Timber

internal class AssetManifestFetcher @Inject constructor(
    private val authConfig: AuthConfig,
    private val authSuiteOperations: AuthSuiteOperations,
    private val secureAssetsRepository: SecureAssetsRepository
) {
    /**
     * The asset request takes its token string from the media token response produced by the first
     * step.
     */
    fun  fetchAssetsData(videoGame: VideoGame): Single<OperationResult<AssetsData, DownloadState.Error>> {
        return getMediaToken(videoGame)
            .flatMapOnSuccess { mediaToken -> getAssetsData(videoGame, mediaToken.mediaToken) }
    }

    private fun getAssetsData(
        videoGame: VideoGame,
        mediaToken: String
    ): Single<OperationResult<AssetsData, DownloadState.Error>> {
        // Errors from the assets request, or from building the data in flatMap, are logged and
        // returned as an UNKNOWN-cause error result, so the Single does not fail for them.
        return secureAssetsRepository.getAssets(videoGame.assetsUrl, mediaToken)
            .flatMap { createAssetsData(it, videoGame) }
            .onErrorReturn { error ->
                Timber.w(error, "Error while fetching assets")
                videoGame.toOperationError()
            }
    }

    private fun getMediaToken(videoGame: VideoGame): Single<OperationResult<MediaTokenResponse, DownloadState.Error>> {
        val mediaTokenInputEntity = MediaTokenInputEntity(
            resourceId = authConfig.authGroup,
            content = MediaTokenContent(
                id = videoGame.id,
                title = videoGame.shortTitle
            )
        )

        // Error results from the auth suite are logged and replaced by an error for this game with
        // cause UNKNOWN.
        return authSuiteOperations.getMediaToken(mediaTokenInputEntity)
            .mapErrorResult { error ->
                Timber.w("Error while fetching media token: $error")
                videoGame.toError()
            }
    }

    private fun createAssetsData(
        assetsResponse: AssetsResponse,
        videoGame: VideoGame
    ): Single<OperationResult<AssetsData, DownloadState.Error>> {
        // A response with no assets cannot be downloaded, so it becomes an error result and the
        // manifest is never requested.
        if (assetsResponse.assets.isEmpty()) {
            Timber.e("The video game (${videoGame}) can't be downloaded as it has no assets: $assetsResponse")
            return videoGame.toOperationError().toSingle()
        }

        val assetManifestUrl = assetsResponse.assetManifestUrl
        // The manifest is optional: if its URL is null or the fetch fails, the result is still a
        // success whose manifest is null.
        return if (assetManifestUrl != null) {
            secureAssetsRepository.getAssetManifest(assetManifestUrl)
                .map { assetManifest -> AssetsData(assetsResponse, assetManifest) }
                .doOnError { Timber.w("Could not obtain asset manifest for url:$assetManifestUrl") }
                .onErrorReturnItem(AssetsData(assetsResponse, null))
                .map { assetsData -> assetsData.toAssetsDataOperationSuccess() }

        } else
            AssetsData(assetsResponse, null).toAssetsDataOperationSuccess().toSingle()
    }

    /**
     * Builds the error state from the game's id and the given cause, UNKNOWN by default; the other
     * arguments are fixed constants.
     */
    private fun VideoGame.toError(cause: DownloadFailureCause = DownloadFailureCause.UNKNOWN) =
        DownloadState.Error(id, 0L, 0, "", cause = cause)

    /**
     * Wraps that error as a failed OperationResult typed for AssetsData, matching the result type
     * of the asset chain.
     */
    private fun VideoGame.toOperationError(
        cause: DownloadFailureCause = DownloadFailureCause.UNKNOWN
    ) = this.toError(cause).toOperationError<AssetsData, _>()

    private fun AssetsData.toAssetsDataOperationSuccess(): OperationResult<AssetsData, DownloadState.Error> =
        toOperationSuccess()
}
