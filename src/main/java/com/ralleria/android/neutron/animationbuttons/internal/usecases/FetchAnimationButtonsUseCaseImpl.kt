/*
 * Fetches the paginated animation-button feed and registers each button with the downloader, but
 * only when the config flag is enabled. getPageAndNext starts at the app-configured URL and
 * follows each page's pagination link, emitting the pages in order. execute maps each page to its
 * list, flattens it to single buttons and registers each one. It drops the emitted values, so
 * callers see only completion or the first error.
 */
package com.ralleria.android.neutron.animationbuttons.internal.usecases

import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonDataAPI
import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsMapper
import com.ralleria.android.neutron.animationbuttons.internal.download.AnimationButtonsRepository
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsDownloader
import com.ralleria.android.neutron.modulesapi.animationbuttons.FetchAnimationButtonsUseCase
import com.quadafen.playplex.domain.model.AppConfiguration
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FetchAnimationButtonsUseCaseImpl @Inject constructor(
    private val appConfiguration: AppConfiguration,
    private val repository: AnimationButtonsRepository,
    private val animationButtonsMapper: AnimationButtonsMapper,
    private val animationButtonsDownloader: AnimationButtonsDownloader,
    private val animationButtonsConfig: AnimationButtonsConfig
) : FetchAnimationButtonsUseCase {

    override fun execute(): Completable =
        if (!animationButtonsConfig.isEnabled) {
            // When the flag is off, the use case completes at once and makes no repository
            // request.
            Completable.complete()
        } else {
            getPageAndNext(appConfiguration.animationButtonUrl)
                .map { animationButtonsMapper.map(it).list }
                .flatMap { Observable.fromIterable(it) }
                .map { animationButtonsDownloader.registerDownload(it) }
                .ignoreElements()
        }

    /**
     * Recursion stops only at a page whose metadata, pagination or next link is null. Any failed
     * page request errors the whole stream.
     */
    private fun getPageAndNext(url: String): Observable<AnimationButtonDataAPI> = repository
        .getAnimationButtons(url)
        .flatMapObservable { animationButtonDataAPI ->
            val next = animationButtonDataAPI.metadata?.pagination?.next
            if (next != null) {
                // concatWith subscribes to the next page only after this page has been emitted.
                // For example, page A linking to B, which has no next link, yields A and then B.
                Observable.just(animationButtonDataAPI).concatWith(getPageAndNext(next))
            } else {
                Observable.just(animationButtonDataAPI)
            }
        }
}
