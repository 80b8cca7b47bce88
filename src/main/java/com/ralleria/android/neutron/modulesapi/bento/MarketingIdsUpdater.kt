/*
 * Updates marketing ids, one method per reporting service, or clears them.
 */
package com.ralleria.android.neutron.modulesapi.bento


interface MarketingIdsUpdater {
    fun clear()
    fun updateAdobeMarketingIds()
    fun updateAdjustMarketingIds()
}
