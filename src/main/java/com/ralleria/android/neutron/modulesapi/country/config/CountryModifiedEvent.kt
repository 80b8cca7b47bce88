/*
 * Two singleton events; subscribers tell them apart with a when over the sealed class.
 */
package com.ralleria.android.neutron.modulesapi.country.config

/**
 * A change of the country the user was first seen in.
 */
sealed class CountryModifiedEvent {
    object InitialCountryUpdated : CountryModifiedEvent()
    object InitialCountryDeleted : CountryModifiedEvent()
}
