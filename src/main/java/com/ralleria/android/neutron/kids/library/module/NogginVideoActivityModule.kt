/*
 * Binds StubErrorSlateViewModel as the ErrorSlateViewModel in each video activity and includes the
 * activity's provider module.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.modulesapi.player.error.ErrorSlateViewModel
import com.ralleria.android.neutron.modulesapi.player.error.StubErrorSlateViewModel
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Binds
import dagger.Module

@Module(
    includes = [NogginVideoActivityProviderModule::class]
)
abstract class NogginVideoActivityModule {

    /**
     * One stub instance per activity scope.
     */
    @ActivityScope
    @Binds
    abstract fun bindErrorSlateViewModel(errorSlateViewModel: StubErrorSlateViewModel): ErrorSlateViewModel
}
