/*
 * Broadcasts saved session models to subscribers and replays every earlier model to each new one;
 * observeForContentId narrows the stream to a single mgid.
 */
package com.quadafen.playplex.session.event

import com.quadafen.playplex.session.database.SessionModel

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

class SessionSaverBus {
    private val subject: Subject<SessionModel> = ReplaySubject.create()

    fun send(sessionModel: SessionModel) {
        subject.onNext(sessionModel)
    }

    fun observeForContentId(mgid: String): Observable<SessionModel> {
        return subject.filter { it.mgid == mgid }
    }

    fun observe(): Observable<SessionModel> {
        return subject
    }
}
