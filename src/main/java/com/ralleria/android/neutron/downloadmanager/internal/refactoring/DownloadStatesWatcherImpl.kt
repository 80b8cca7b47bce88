/*
 * Adapts a per-id listener to the DownloadStatesWatcher interface without keeping any state of its
 * own.
 */
package com.ralleria.android.neutron.downloadmanager.internal.refactoring

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadState
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcher

import io.reactivex.Observable

internal class DownloadStatesWatcherImpl(
    private val novodaStateListener: NovodaDownloadStatesListener
) : DownloadStatesWatcher {

    /**
     * Every read calls states() again and returns a newly wrapped stream.
     */
    override val states: Observable<DownloadState>
        get() = novodaStateListener.states()

}
