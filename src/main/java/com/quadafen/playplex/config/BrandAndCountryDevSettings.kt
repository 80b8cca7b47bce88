/*
 * One developer toggle that loosens the country check during region selection.
 */
package com.quadafen.playplex.config

interface BrandAndCountryDevSettings {
    /**
     * When set, a country that no region lists falls back to the first region instead of being
     * refused.
     */
    fun isAllowAllCountriesEnabled(): Boolean
}
