/*
 * Prefetches games for an authorized user by reading the configured prefetch URL, fetching its
 * content and keeping only VideoGame items not blacklisted in download history. It then deletes
 * unfinished prefetch downloads whose ids are no longer on the list and registers every remaining
 * game for a Prefetch download. These steps run in that order inside one Rx chain, so deletions
 * finish before registrations begin. Any error is logged, and the returned Completable still
 * completes.
 */
package com.ralleria.android.neutron.prefetch.content.internal.usecases

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.DownloadHistoryRepository
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.prefetch.content.PrefetchVideoGameUseCase
import com.quadafen.playplex.domain.StaticEndpointRepository
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber
import javax.inject.Inject

class PrefetchVideoGameUseCaseImpl @Inject constructor(
    private val pavFilesManager: PavFilesManager,
    private val downloadHistoryRepository: DownloadHistoryRepository,
    private val appConfiguration: AppConfiguration,
    private val authCheckInfoRepository: AuthCheckInfoRepository,
    private val staticEndpointRepository: StaticEndpointRepository
) : PrefetchVideoGameUseCase {
    /**
     * Authorization is read once, when execute is called rather than on subscription, and an
     * unauthorized user gets an empty Completable.
     */
    override fun execute(): Completable =
        if (isAuthorized().not()) Completable.complete() else
            prefetchContent()
                .let(::filterOutBlacklistedItems)
                .let(::cancelPrefetchNotOnList)
                .doOnSuccess(::registerAllForDownload)
                .ignoreElement()
                .onErrorComplete {
                    Timber.e(it, "Error occurred while attempting to get the prefetch content")
                    true
                }

    // Only VideoGame items are prefetched
    private fun prefetchContent() = Single.just(appConfiguration.prefetchContentUrl)
        .filter(String::isNotEmpty)
        .flatMapSingle(staticEndpointRepository::getPrefetchContent)
        .let(::onlyVideoGameItems)

    private fun isAuthorized() = authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()

    /**
     * Waits for both the list and the blacklisted ids, so an error from either source fails the
     * whole chain.
     */
    private fun filterOutBlacklistedItems(single: Single<List<VideoGame>>) = single
        .zipWith(
            downloadHistoryRepository.getBlacklistedIds(),
            BiFunction { prefetchList, blacklisted -> prefetchList.filter { it.id !in blacklisted } }
        )

    /**
     * For example, unfinished prefetch downloads a, b and c with a new list of b and d delete a
     * and c, then pass b and d on unchanged.
     */
    private fun cancelPrefetchNotOnList(single: Single<List<VideoGame>>) = single.flatMap { newPrefetchList ->
        getCancelablePrefetchIds()
            .map { idsFromPreviousPrefetchList -> idsFromPreviousPrefetchList - newPrefetchList.map { it.id } }
            .flatMapCompletable { pavFilesManager.delete(it) }
            .toSingleDefault(newPrefetchList)
    }

    /**
     * Runs inside doOnSuccess, so an exception thrown while registering becomes a chain error that
     * the handler in execute logs.
     */
    private fun registerAllForDownload(it: List<VideoGame>) {
        it.forEach {
            pavFilesManager.registerDownload(it, DownloadConfig.Prefetch)
        }
    }

    private fun onlyVideoGameItems(single: Single<List<CoreModel>>) = single
        .map { it.filterIsInstance<VideoGame>() }

    /**
     * Only downloads made with the Prefetch config that are not yet finished are counted, so
     * finished downloads and downloads with other configs are never deleted here.
     */
    private fun getCancelablePrefetchIds() = pavFilesManager
        .getAllDownloads()
        .map { items ->
            items.filter { it.metadata.downloadConfig is DownloadConfig.Prefetch && it.state.isNotFinished }
                .map { it.metadata.id }
        }
}
