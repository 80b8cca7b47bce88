/*
 * Counts the downloads reported by the PAV files manager whose state is finished, and emits that
 * count as a Single.
 */
package com.ralleria.android.neutron.downloadmanager.internal

import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject

internal class GetDownloadedPavsCountUseCaseImpl @Inject constructor(
    private val pavFilesManager: Lazy<PavFilesManager>
) : GetDownloadedPavsCountUseCase {

    override fun execute(): Single<Int> {
        // Dagger's Lazy creates the manager on first use and then caches it. Unfinished downloads
        // are filtered out, so three downloads with one still running yield 2.
        return pavFilesManager.get().getAllDownloads()
            .map { downloads -> downloads.count { !it.state.isNotFinished } }
    }
}
