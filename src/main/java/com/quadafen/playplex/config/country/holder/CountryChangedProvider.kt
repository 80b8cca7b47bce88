package com.quadafen.playplex.config.country.holder

import io.reactivex.Observable

interface CountryChangedProvider {
    /**
     * Emits each time the country changes (not the current state on subscription).
     */
    fun observeCountryChanged(): Observable<Unit>
}
