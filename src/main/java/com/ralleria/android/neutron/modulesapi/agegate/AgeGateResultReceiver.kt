/*
 * Checks a birth year and reports the outcome of a submission through a callback.
 */
package com.ralleria.android.neutron.modulesapi.agegate


interface AgeGateResultReceiver {
    fun isYearValid(year: Int): Boolean
    fun onSubmit(year: Int, ageGateEvent: (AgeGateResultEvent) -> Unit)
}
