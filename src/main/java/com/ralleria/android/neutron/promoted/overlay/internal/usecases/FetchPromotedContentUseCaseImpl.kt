/*
 * Decides whether promoted content should be shown, emitting it wrapped as a success or completing
 * empty. The content is fetched from the configured URL and cached when the instance is built.
 * Each authorized call then runs it through three checks in order: the item type, whether the user
 * has already seen it, and whether the repository reports it ready. Any failure along that chain
 * is logged and ends as an empty completion, so subscribers never receive an error.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.usecases

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.promoted.FetchPromotedContentUseCase
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedContentRepository
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.util.OperationResult
import com.quadafen.util.toOperationSuccess
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber
import javax.inject.Inject

class FetchPromotedContentUseCaseImpl @Inject constructor(
    appConfiguration: AppConfiguration,
    private val staticEndpointRepository: StaticEndpointRepository,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val promotedContentRepository: PromotedContentRepository
) : FetchPromotedContentUseCase {

    /**
     * With an empty URL no request is ever made and the stream is simply empty; otherwise cache()
     * makes the fetch happen once, on the first subscription, and replays its outcome to every
     * later execute call.
     */
    private val promotedContent: Maybe<PromotedContent> =
        appConfiguration.promotedContentServiceUrl.let { url ->
            if (url.isEmpty()) {
                Maybe.empty()
            } else {
                staticEndpointRepository.getPromotedContent(url).toMaybe()
            }
        }.cache()

    override fun execute(): Maybe<OperationResult<PromotedContent, Throwable>> {
        // Authorization is read when execute is called, not when the returned Maybe is subscribed,
        // so a caller holding an older Maybe keeps the answer from that moment.
        return if (isAuthorized()) checkPromotedContent() else Maybe.empty()
    }

    private fun isAuthorized() = authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()

    private fun checkPromotedContent(): Maybe<OperationResult<PromotedContent, Throwable>> =
        promotedContent
            .flatMap { it.filterSupportedTypes() }
            .flatMap { it.userHasNotSeenPromotedContent() }
            .flatMap { it.isContentAvailable() }
            .map { it.success() }
            .onErrorComplete {
                // Returning true for every throwable turns errors from the fetch or either
                // repository check into plain completion after logging.
                Timber.e(it, "Error occurred when fetching promoted content")
                true
            }

    /**
     * Only series items, clips, episodes, games and video games pass; any other item type
     * completes empty before the repositories are queried.
     */
    private fun PromotedContent.filterSupportedTypes(): Maybe<PromotedContent> =
            if (this.isItemTypeSupported()) Maybe.just(this) else Maybe.empty()

    /**
     * Continues only when the repository answers false, meaning the user has not seen this content
     * yet.
     */
    private fun PromotedContent.userHasNotSeenPromotedContent(): Maybe<PromotedContent> =
        promotedContentRepository.hasUserSeenPromotedContent(this)
            .flatMapIf(this, excepted = false)

    /**
     * Continues only when the repository answers true, so content that is not ready yet ends the
     * chain empty.
     */
    private fun PromotedContent.isContentAvailable(): Maybe<PromotedContent> =
        promotedContentRepository.isReady(this)
            .flatMapIf(this, excepted = true)

    private fun PromotedContent.success(): OperationResult<PromotedContent, Throwable> =
            this.toOperationSuccess()

    private fun PromotedContent.isItemTypeSupported(): Boolean =
        when (this.item) {
            is SeriesItem, is Clip, is Episode,
            is Game, is VideoGame -> true
            else -> false
        }

    // Emits the content only when the single's result equals the expected flag.
    private fun Single<Boolean>.flatMapIf(value: PromotedContent, excepted: Boolean): Maybe<PromotedContent> =
        flatMapMaybe { isMatching ->
            if (isMatching == excepted) Maybe.just(value) else Maybe.empty()
        }
}
