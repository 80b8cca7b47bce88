/*
 * Wraps an AuthCheckInfoRepository so that each write to latestAuthCheckInfo is also pushed to
 * observers, while the other repository members pass straight through by delegation.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AuthCheckInfoSharedStatePublisherImpl(
    private val authCheckInfoRepository: AuthCheckInfoRepository,
) : AuthCheckInfoSharedStatePublisher, AuthCheckInfoRepository by authCheckInfoRepository {

    /**
     * Created on first use and seeded with the repository's value at that moment.
     */
    private val latestAuthCheckInfoSubject by lazy { BehaviorSubject.createDefault(latestAuthCheckInfo) }

    override var latestAuthCheckInfo: AuthCheckInfo
        get() = authCheckInfoRepository.latestAuthCheckInfo
        set(value) {
            // The repository is written first, so if the next line creates the subject it is
            // seeded with the new value, and distinctUntilChanged drops the repeated emission.
            authCheckInfoRepository.latestAuthCheckInfo = value
            latestAuthCheckInfoSubject.onNext(value)
        }

    override fun getLatestAuthCheckInfoObservable(): Observable<AuthCheckInfo> =
        latestAuthCheckInfoSubject.distinctUntilChanged()
}
