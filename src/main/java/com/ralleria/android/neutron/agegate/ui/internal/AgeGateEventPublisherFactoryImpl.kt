/*
 * Hands out the activity-scoped AgeGateViewModel as the event publisher, so each caller and the
 * age gate dialog in the same activity share one instance.
 */
package com.ralleria.android.neutron.agegate.ui.internal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisher
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateEventPublisherFactory
import javax.inject.Inject

class AgeGateEventPublisherFactoryImpl @Inject constructor() : AgeGateEventPublisherFactory {
    override fun create(activity: FragmentActivity): AgeGateEventPublisher {
        return ViewModelProviders.of(activity).get(AgeGateViewModel::class.java)
    }
}
