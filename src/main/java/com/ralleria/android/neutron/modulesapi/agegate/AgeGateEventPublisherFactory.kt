/*
 * Creates an age gate event publisher bound to one activity.
 */
package com.ralleria.android.neutron.modulesapi.agegate

import androidx.fragment.app.FragmentActivity

interface AgeGateEventPublisherFactory {
    fun create(activity: FragmentActivity): AgeGateEventPublisher
}
