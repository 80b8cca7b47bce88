/*
 * A Dagger module that supplies the winback fragment's dependencies. It exposes the fragment
 * itself as LifecycleOwner, and it builds navigators and controllers through their factories from
 * either the fragment or its host activity.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class WinbackSubscriptionFragmentModule {

    /**
     * Within this fragment scope, the lifecycle owner is the fragment itself.
     */
    @FragmentScope
    @Provides
    fun provideLifecycleOwner(fragment: WinbackSubscriptionFragment): LifecycleOwner =
        fragment

    /**
     * This navigator is built around the fragment, wrapped as an AndroidUiComponent, rather than
     * around the activity.
     */
    @FragmentScope
    @Provides
    fun provideAccountNavigator(fragment: WinbackSubscriptionFragment, factory: AccountNavigatorFactory): AccountNavigator =
        factory.create(AndroidUiComponent.Factory.create(fragment))

    /**
     * This controller is built from the host activity, not from the fragment.
     */
    @FragmentScope
    @Provides
    fun provideAuthRoadblockFlowController(
        activity: FragmentActivity,
        factory: AuthRoadblockFlowControllerFactory
    ): AuthRoadblockFlowController =
        factory.create(activity)

    /**
     * This provider is unscoped, unlike the others, so Dagger runs it on every injection and each
     * consumer gets a fresh controller built from the activity.
     */
    @Provides
    fun provideInitialNavigationController(
        factory: InitialNavigationControllerFactory,
        activity: FragmentActivity,
        contentNavigationControllerFactory: ContentNavigationControllerFactory
    ): InitialNavigationController =
        factory.create(activity, contentNavigationControllerFactory)
}
