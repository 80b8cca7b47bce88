/*
 * Dagger module that binds the internal implementations to their public interfaces, so consumers
 * inject GdprFactory and NeutronTrackers without depending on the internal package.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi

import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory
import com.ralleria.android.neutron.reporting.management.internal.GdprFactoryImpl
import com.ralleria.android.neutron.reporting.management.internal.NeutronTrackersImpl
import dagger.Binds
import dagger.Module

@Module
abstract class ReportingManagementModule {

    /**
     * Abstract binding that Dagger wires up itself, so nothing calls this method directly.
     */
    @Binds
    internal abstract fun bindGdprFactory(impl: GdprFactoryImpl): GdprFactory

    @Binds
    internal abstract fun bindNeutronTrackers(impl: NeutronTrackersImpl): NeutronTrackers
}
