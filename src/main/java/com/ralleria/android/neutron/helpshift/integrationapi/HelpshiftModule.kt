package com.ralleria.android.neutron.helpshift.integrationapi

import com.ralleria.android.neutron.modulesapi.core.AppScopeInitializer
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNotificationsCountProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module(includes = [HelpshiftProviderModule::class])
abstract class HelpshiftModule {
    @Binds
    abstract fun bindHelpshiftNotificationsCountProvider(wrapper: HelpshiftWrapper): HelpshiftNotificationsCountProvider

    /**
     * HelpshiftWrapper is a singleton, so one instance backs both bindings; IntoSet places it
     * among the other app-scope initializers.
     */
    @Binds
    @IntoSet
    abstract fun bindAppScopeInitializer(wrapper: HelpshiftWrapper): AppScopeInitializer
}
