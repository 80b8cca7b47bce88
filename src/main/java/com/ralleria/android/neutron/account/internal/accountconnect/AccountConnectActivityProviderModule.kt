/*
 * Supplies activity-scoped objects, each created once per activity component and shared by
 * everything injected from it. The argument comes from the activity's lazy property. The fragment
 * manager, account navigator, content navigation controller and Helpshift navigator are all built
 * from the FragmentActivity binding.
 */
package com.ralleria.android.neutron.account.internal.accountconnect

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.account.internal.AccountNavigatorImpl
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory
import com.quadafen.playplex.dagger.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
class AccountConnectActivityProviderModule {

    @Provides
    @ActivityScope
    fun provideAccountConnectActivityArgument(activity: AccountConnectActivity): AccountConnectActivityArgument {
        // Reads the lazy property, so the argument is resolved on the first injection of this type
        // and the same object is reused afterwards.
        return activity.accountConnectActivityArgument
    }

    @ActivityScope
    @Provides
    fun provideFragmentManager(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

    @Provides
    @ActivityScope
    fun provideAccountNavigator(activity: FragmentActivity): AccountNavigator {
        // Wraps a UI component created for this activity in the module's own navigator
        // implementation.
        return AccountNavigatorImpl(AndroidUiComponent.Factory.create(activity))
    }

    @ActivityScope
    @Provides
    fun provideContentNavigationController(activity: FragmentActivity, factory: ContentNavigationControllerFactory): ContentNavigationController {
        // The activity injects this controller to open the deeplinked content after a successful
        // result.
        return factory.create(activity)
    }

    @Provides
    @ActivityScope
    fun provideHelpshiftNavigator(activity: FragmentActivity, helpshiftNavigatorFactory: HelpshiftNavigatorFactory): HelpshiftNavigator {
        // Built per activity by the injected factory, in the same way as the content controller
        // above.
        return helpshiftNavigatorFactory.create(activity)
    }
}
