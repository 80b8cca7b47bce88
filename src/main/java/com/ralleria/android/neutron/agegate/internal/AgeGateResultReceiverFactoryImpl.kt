/*
 * Assembles a result receiver for one source and activity. The storage comes from the injected
 * factory, with the activity serving as its context, and is wrapped in a lockout. The validator
 * receives the minimum age to pass.
 */
package com.ralleria.android.neutron.agegate.internal


import androidx.fragment.app.FragmentActivity

import com.sybenia.shared.datetime.CurrentTimeProvider
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiverFactory
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateStorageFactory
import com.ralleria.android.neutron.modulesapi.common.SourceComponent

import javax.inject.Inject

class AgeGateResultReceiverFactoryImpl @Inject constructor(
    private val ageGateStorageFactory: AgeGateStorageFactory
) : AgeGateResultReceiverFactory {
    override fun create(
        source: SourceComponent,
        activity: FragmentActivity,
        minAgeToPass: Int
    ): AgeGateResultReceiverImpl {
        // One provider instance is shared by the lockout and the validator so both read time from
        // the same source.
        val provider = CurrentTimeProvider()
        return AgeGateResultReceiverImpl(
            AgeGateLockoutImpl(
                ageGateStorageFactory.create(
                    source,
                    activity
                ),
                provider
            ),
            AgeGateValidator(
                provider,
                minAgeToPass
            )
        )
    }
}
