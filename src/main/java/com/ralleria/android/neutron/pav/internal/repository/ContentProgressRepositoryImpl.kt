/*
 * Supplies a completion percentage for each content id, derived from the download state and, once
 * the content is downloaded, from its saved playalong progress. Each id gets one cached
 * BehaviorSubject holding the current progress Observable. getProgressFor switches to whichever
 * Observable the subject holds, and refreshProgressFor swaps in a freshly built one so existing
 * subscribers re-read the progress.
 */
package com.ralleria.android.neutron.pav.internal.repository

import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PavProgressReader
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.pav.ContentProgressRepository
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.pav.internal.logging.NeutronPavLogger

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

private const val INITIAL_STEP = 1
private const val MAX_PERCENT = 100
private const val ZERO_PERCENT = 0

@Singleton
internal class ContentProgressRepositoryImpl @Inject constructor(
    private val pavFilesManager: PavFilesManager,
    private val pavLogger: NeutronPavLogger,
    private val pavProgressReader: PavProgressReader,
    private val pavDirectoriesManager: PavDirectoriesManager
) : ContentProgressRepository {

    private val observableCache: MutableMap<String, BehaviorSubject<@JvmSuppressWildcards Observable<Int>>> =
        mutableMapOf()

    override fun getProgressFor(id: String): Observable<Int> {
        // The first request for an id creates its subject; later requests share it, so a refresh
        // reaches every subscriber.
        val observable = observableCache.getOrPut(id) {
            BehaviorSubject.createDefault(createProgressObservable(id))
        }

        // switchMap drops the previous inner Observable when a refresh arrives, and
        // distinctUntilChanged hides repeated percentages.
        return observable
            .switchMap { it }
            .distinctUntilChanged()
    }

    override fun refreshProgressFor(id: String) {
        // Does nothing for an id never requested through getProgressFor, because no subject exists
        // for it yet.
        observableCache[id]?.onNext(createProgressObservable(id))
    }

    private fun createProgressObservable(id: String): Observable<Int> {
        return pavFilesManager.getDownloadState(id)
            .map { state ->
                if (state is DownloadState.Downloaded) {
                    readProgressPercent(id)
                } else {
                    ZERO_PERCENT
                }
            }
            .subscribeOn(Schedulers.io())
    }

    private fun readProgressPercent(id: String) =
        pavProgressReader.progressForContent(
            pavDirectoriesManager.userDataDirectoryForPav(id),
            pavLogger
        ).completedPercent()

    /**
     * Adds one step to both numerator and denominator. For example, 4 chapters at currentChapter 3
     * gives (2+1)/(4+1)=0.6, so 60, and currentChapter 0 gives 1/5, so 20.
     */
    private fun PavProgressReader.PavProgressObject.completedPercent() =
        when {
            (chapterCount == 0) && (currentChapter == INITIAL_STEP) -> {
                MAX_PERCENT
            }
            (chapterCount == 0) && (currentChapter == 0) -> { // no chapters
                ZERO_PERCENT
            }
            else -> {
                ((currentChapter - 1).coerceAtLeast(0) + INITIAL_STEP).toFloat()
                    .div(chapterCount + INITIAL_STEP)
                    .toPercent()
                    .coerceAtMost(MAX_PERCENT)
            }
        }

    /**
     * Truncates toward zero, so 1/3 becomes 33.
     */
    private fun Float.toPercent() = (this * 100).toInt()
}
