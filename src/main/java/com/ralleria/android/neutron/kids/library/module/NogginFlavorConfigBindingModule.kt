package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.core.FlavorConfig
import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig
import dagger.Binds
import dagger.Module

/**
 * Exposes the app's NogginFlavorConfig wherever the generic FlavorConfig type is injected.
 */
@Module
interface NogginFlavorConfigBindingModule {

    /**
     * Unscoped, so the instance follows whatever scope NogginFlavorConfig's own binding has.
     */
    @Binds
    fun bindFlavorConfig(nogginFlavorConfig: NogginFlavorConfig): FlavorConfig
}
