/*
 * Fragment-level bindings for PavOverlayFragment. PavContentRatingApiAdapterImpl is exposed as
 * PlayerEventsSource, RatedItemsSource and PavEventsHandler, and the activity's PavItem serves as
 * the RatedItem.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.pav.internal.adapter.PavContentRatingApiAdapterImpl
import com.ralleria.android.neutron.pav.internal.adapter.PavEventsHandler
import com.ralleria.android.neutron.pav.internal.adapter.PlayerEventsSource
import com.ralleria.android.neutron.pav.internal.adapter.RatedItemsSource
import dagger.Binds
import dagger.Module

@Module(includes = [PavOverlayFragmentProviderModule::class])
interface PavOverlayFragmentModule {

    /**
     * These binds are unscoped. Whether the three interfaces share one adapter instance therefore
     * depends on the adapter's own scope.
     */
    @Binds
    fun bindPlayerEventsSource(pavContentRatingApiAdapterImpl: PavContentRatingApiAdapterImpl): PlayerEventsSource

    @Binds
    fun bindRatedItemsSource(pavContentRatingApiAdapterImpl: PavContentRatingApiAdapterImpl): RatedItemsSource

    /**
     * This binding requires PavItem to be a RatedItem. The PavItem itself comes from
     * NeutronPlayAlongActivityProviderModule.
     */
    @Binds
    fun bindRatedItem(pavItem: PavItem): RatedItem

    @Binds
    fun bindPavEventHandler(pavContentRatingApiAdapterImpl: PavContentRatingApiAdapterImpl): PavEventsHandler

}
