/*
 * App-scope initializer with HIGH priority that calls componentLifecycleEventsProvider.init() from
 * the application's onCreate.
 */
package com.ralleria.android.neutron.domain.internal

import com.ralleria.android.neutron.commons.utils.ComponentLifecycleEventsProvider
import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.core.Prioritized

internal class DomainInitializer(
    private val componentLifecycleEventsProvider: ComponentLifecycleEventsProvider
) : AppScopeInitializer {

    override fun initInApplicationOnCreate() {
        componentLifecycleEventsProvider.init()
    }

    override val priority: Prioritized.Priority = Prioritized.Priority.HIGH
}
