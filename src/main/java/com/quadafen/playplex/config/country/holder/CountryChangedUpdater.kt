package com.quadafen.playplex.config.country.holder

interface CountryChangedUpdater {
    /**
     * Tells everyone listening that the country the app runs for has changed.
     */
    fun notifyCountryChanged()
}
