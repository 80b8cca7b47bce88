/*
 * Exposes one string getter that returns the reporting application identifier.
 */
package com.ralleria.android.neutron.modulesapi.reporting

interface ReportingConfig {

    fun getNewRelicApplicationId(): String
}
