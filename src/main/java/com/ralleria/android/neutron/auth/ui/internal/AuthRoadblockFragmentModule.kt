/*
 * Dagger module that provides fragment-scoped dependencies for AuthRoadblockFragment: its
 * Lifecycle, the fragment itself as LifecycleOwner, an account navigator, a roadblock flow
 * controller and an action calls reporter. The last three come from injected factories.
 * FragmentScope makes each provided object a single instance within one fragment component, so
 * everything injected there shares it.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController
import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowControllerFactory
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
internal class AuthRoadblockFragmentModule {

    @Provides
    @FragmentScope
    fun provideFragmentLifecycle(fragment: AuthRoadblockFragment): Lifecycle {
        return fragment.lifecycle
    }

    @Provides
    @FragmentScope
    fun provideLifecycleOwner(fragment: AuthRoadblockFragment): LifecycleOwner {
        // The fragment itself is the owner, so observers tie to the fragment lifecycle rather than
        // the view lifecycle.
        return fragment
    }

    @Provides
    @FragmentScope
    fun provideAccountNavigator(factory: AccountNavigatorFactory, fragment: AuthRoadblockFragment): AccountNavigator {
        // The fragment is wrapped in an AndroidUiComponent before being passed to the navigator
        // factory.
        return factory.create(AndroidUiComponent.Factory.create(fragment))
    }

    @Provides
    @FragmentScope
    fun provideAuthRoadblockFlowController(
        fragment: AuthRoadblockFragment,
        factory: AuthRoadblockFlowControllerFactory,
    ): AuthRoadblockFlowController {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // provider must run while the fragment has an activity.
        return factory.create(fragment.requireActivity())
    }

    @Provides
    @FragmentScope
    fun accountActionCallsReporter(accountActionCallsReporterFactory: AccountActionCallsReporterFactory): AccountActionCallsReporter {
        // The factory is called with no arguments, so the reporter does not depend on the
        // fragment.
        return accountActionCallsReporterFactory.create()
    }
}
