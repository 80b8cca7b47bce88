/*
 * Relays navigation ids from setNavId to navId subscribers through one PublishSubject.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi.bento

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NavIdParamUpdaterImpl : NavIdParamUpdater {

    /**
     * PublishSubject replays nothing, so a subscriber sees only ids set after it subscribes.
     */
    private val subject = PublishSubject.create<String>()

    override val navId: Observable<String>
        get() = subject

    override fun setNavId(navId: String) {
        subject.onNext(navId)
    }
}
