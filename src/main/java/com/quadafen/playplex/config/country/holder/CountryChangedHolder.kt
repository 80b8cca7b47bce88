/*
 * One singleton serves both sides: notifyCountryChanged pushes Unit through a PublishSubject,
 * whose observers get only events sent after they subscribe.
 */
package com.quadafen.playplex.config.country.holder

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries "country changed" events from whoever changes the country to whoever listens.
 */
@Singleton
class CountryChangedHolder @Inject constructor() : CountryChangedUpdater, CountryChangedProvider {

    private val countryChanged = PublishSubject.create<Unit>()

    override fun notifyCountryChanged() {
        countryChanged.onNext(Unit)
    }

    /**
     * hide() keeps subscribers from casting back to the subject and emitting events themselves.
     */
    override fun observeCountryChanged(): Observable<Unit> = countryChanged.hide()
}
