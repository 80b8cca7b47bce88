/*
 * Exposes the PavItem held by the play-along activity. Because of ActivityScope, the item is read
 * once per activity subcomponent and reused within it.
 */
package com.ralleria.android.neutron.pav.internal.dagger

import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class NeutronPlayAlongActivityProviderModule {

    @ActivityScope
    @Provides
    fun providePavItem(activity: NeutronPlayalongActivity): PavItem = activity.pavItem

}
