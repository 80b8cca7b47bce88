/*
 * Factory contract that builds an AgeGateResultReceiver from a source component, a
 * FragmentActivity and a minimum age threshold.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.modulesapi.common.SourceComponent

interface AgeGateResultReceiverFactory {
    fun create(
        source: SourceComponent,
        activity: FragmentActivity,
        minAgeToPass: Int
    ): AgeGateResultReceiver
}
