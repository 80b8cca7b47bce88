/*
 * Supplies the activity-level objects shared by the account fragments: a fragment manager,
 * navigators, a sign-in result deliverer, a content navigation controller, a view model and the
 * entry fragment choice. Each binding is ActivityScope, so it is built once per AccountActivity
 * injector, and the same instance reaches every fragment subcomponent beneath it.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.fragment.app.FragmentManager
import com.sybenia.shared.android.util.intent.IntentFactory
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.account.internal.AccountActivity
import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator
import com.ralleria.android.neutron.account.internal.AccountNavigatorImpl
import com.ralleria.android.neutron.account.internal.EntryAccountFragment
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer
import com.ralleria.android.neutron.account.internal.SignInResultDelivererImpl
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationControllerFactory
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceListFragmentFactory
import com.quadafen.playplex.dagger.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class AccountActivityProviderModule {

    /**
     * This FragmentManager is unqualified, so a fragment that needs its own child manager must
     * bind it under a qualifier, as AccountDetailsFragmentModule does with ChildFragmentManager.
     * Without the qualifier the two bindings would clash.
     */
    @Provides
    @ActivityScope
    fun provideFragmentManager(activity: AccountActivity): FragmentManager = activity.supportFragmentManager

    @Provides
    @ActivityScope
    fun provideAccountFragmentNavigator(
        fragmentManager: FragmentManager,
        deviceListFragmentFactory: DeviceListFragmentFactory
    ): AccountFragmentNavigator = AccountFragmentNavigator(fragmentManager, deviceListFragmentFactory)

    /**
     * Wraps the activity, not a fragment, in an AndroidUiComponent, so this navigator works
     * against the activity's lifecycle.
     */
    @Provides
    @ActivityScope
    fun provideAccountNavigator(activity: AccountActivity): AccountNavigator =
        AccountNavigatorImpl(AndroidUiComponent.Factory.create(activity))

    @Provides
    @ActivityScope
    fun provideSignInResultDeliverer(activity: AccountActivity, intentFactory: IntentFactory): SignInResultDeliverer =
        SignInResultDelivererImpl(activity, intentFactory)

    @Provides
    @ActivityScope
    fun provideContentNavigationController(
        activity: AccountActivity,
        factory: ContentNavigationControllerFactory
    ): ContentNavigationController = factory.create(activity)

    @Provides
    @ActivityScope
    fun provideSuccessfulSignInViewModel(factory: SuccessfulAuthMessageViewModelFactory): SuccessfulAuthMessageViewModel =
        factory.create()

    /**
     * Read from the activity's argument the first time it is requested; because the binding is
     * scoped, later requests in the same component get that cached value.
     */
    @Provides
    @ActivityScope
    fun provideEntryAccountFragment(activity: AccountActivity): EntryAccountFragment =
        AccountActivity.argument(activity).entryAccountFragment
}
