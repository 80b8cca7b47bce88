/*
 * Implements the DownloadStrategy contract for VideoGame downloads as a class with no constructor
 * dependencies, no injection annotation and no state of its own.
 */
package com.ralleria.android.neutron.pav.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.Download
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStrategy
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

internal class ResumePavDownloadStrategy : DownloadStrategy<VideoGame> {
    override fun getStateUpdates(): Observable<DownloadState> {
        TODO("not implemented")
    }

    override fun start(download: Download<VideoGame>): Disposable {
        TODO("not implemented")
    }
}
