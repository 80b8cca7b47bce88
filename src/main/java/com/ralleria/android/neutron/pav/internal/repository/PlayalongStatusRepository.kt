/*
 * Holds the current playalong status and publishes it to subscribers; PavReporter writes it
 * through updateStatus.
 */
package com.ralleria.android.neutron.pav.internal.repository

import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatus
import com.ralleria.android.neutron.modulesapi.pav.PlayalongStatusPublisher

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlayalongStatusRepository @Inject constructor() : PlayalongStatusPublisher {

    /**
     * Starts as Idle, and as a BehaviorSubject it replays the latest status to each new
     * subscriber.
     */
    private val _status: BehaviorSubject<PlayalongStatus> = BehaviorSubject.createDefault(PlayalongStatus.Idle)
    /**
     * hide() returns a plain Observable, so readers of getStatus cannot push values into the
     * subject.
     */
    private val status: Observable<PlayalongStatus> = _status.hide()

    override fun getStatus() = status
    fun updateStatus(status: PlayalongStatus) = this._status.onNext(status)
}
