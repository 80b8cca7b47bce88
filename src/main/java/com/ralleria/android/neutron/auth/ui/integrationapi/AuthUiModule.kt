/*
 * Dagger wiring for the auth UI. It binds internal implementations to the module-API factory
 * interfaces and adds one step to the post-initialization set. It also generates Android injector
 * subcomponents for two activities and one fragment. Provider methods come from the included
 * modules, so this abstract module only declares bindings.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi

import com.ralleria.android.neutron.auth.ui.internal.AuthUiActivity
import com.ralleria.android.neutron.auth.ui.internal.AuthUiNavigatorFactoryImpl
import com.ralleria.android.neutron.auth.ui.internal.SubscriptionSuccessFragmentFactoryImpl
import com.ralleria.android.neutron.auth.ui.internal.dagger.AuthUiActivityModule
import com.ralleria.android.neutron.auth.ui.internal.dagger.SubscriptionSuccessFragmentModule
import com.ralleria.android.neutron.auth.ui.internal.message.SuccessfulAuthMessageViewModelFactoryImpl
import com.ralleria.android.neutron.auth.ui.internal.roadblock.RoadblockScreenDataInitializer
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivity
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivityModule
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessFragment
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SubscriptionSuccessFragmentFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import com.ralleria.android.neutron.modulesapi.core.splash.init.PostInitializationStep
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet

/**
 * Including the provider module and the generated AssistedInject module puts their bindings into
 * any component that installs this module. Dropping either include removes those bindings.
 */
@Module(includes = [AuthUiProviderModule::class, AssistedInject_AuthUiModule::class])
abstract class AuthUiModule {

    @Binds
    internal abstract fun successfulAuthMessageViewModelFactory(
        factory: SuccessfulAuthMessageViewModelFactoryImpl
    ): SuccessfulAuthMessageViewModelFactory

    @Binds
    abstract fun authUiNavigatorFactory(factory: AuthUiNavigatorFactoryImpl): AuthUiNavigatorFactory

    @Binds
    abstract fun subscriptionSuccessFragmentFactory(factory: SubscriptionSuccessFragmentFactoryImpl): SubscriptionSuccessFragmentFactory

    @Binds
    @IntoSet
    internal abstract fun roadblockScreenInitializer(roadblockScreenDataInitializer: RoadblockScreenDataInitializer): PostInitializationStep

    /**
     * Dagger-generated code calls this method, hence the unused suppression. The generated
     * subcomponent is ActivityScope-scoped and has AuthUiActivityModule's bindings.
     */
    @Suppress("unused")
    @ContributesAndroidInjector(modules = [AuthUiActivityModule::class])
    @ActivityScope
    internal abstract fun contributeAuthUiActivity(): AuthUiActivity

    /**
     * Each SearchMvpdActivity gets its own ActivityScope subcomponent built with
     * SearchMvpdActivityModule.
     */
    @ContributesAndroidInjector(modules = [SearchMvpdActivityModule::class])
    @ActivityScope
    abstract fun contributeSearchMvpdActivity(): SearchMvpdActivity

    /**
     * The fragment's subcomponent is FragmentScope-scoped, so its bindings live only as long as
     * that fragment's injector.
     */
    @ContributesAndroidInjector(modules = [SubscriptionSuccessFragmentModule::class])
    @FragmentScope
    internal abstract fun contributeSubscriptionSuccessFragment(): SubscriptionSuccessFragment
}
