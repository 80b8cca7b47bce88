/*
 * Adds the bindings specific to AccountDetailsFragment to that fragment's injector: the fragment
 * as lifecycle owner and UI component, its child fragment manager, a dialog navigator on that
 * manager, offline in-app purchase operations and an auth UI navigator. Bindings marked
 * FragmentScope are built once per fragment injector; the others are built fresh for every
 * injection point.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.commons.dagger.ChildFragmentManager
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class AccountDetailsFragmentModule {

    @Provides
    internal fun provideLifecycleOwner(fragment: AccountDetailsFragment): LifecycleOwner = fragment

    /**
     * The ChildFragmentManager qualifier keeps this binding apart from the activity's unqualified
     * FragmentManager, which is also visible here from the parent component.
     */
    @Provides
    @ChildFragmentManager
    fun provideFragmentManager(fragment: AccountDetailsFragment): FragmentManager = fragment.childFragmentManager

    /**
     * Unscoped, so each request creates a new DialogNavigator, but all of them show dialogs
     * through the same child fragment manager.
     */
    @Provides
    fun provideDialogNavigator(
        dialogNavigatorFactory: DialogNavigatorFactory,
        @ChildFragmentManager fragmentManager: FragmentManager
    ): DialogNavigator =
        dialogNavigatorFactory.create(fragmentManager)

    @Provides
    @FragmentScope
    fun provideAndroidUiComponent(fragment: AccountDetailsFragment): AndroidUiComponent =
        AndroidUiComponent.Factory.create(fragment)

    @Provides
    @FragmentScope
    fun provideInAppPurchaseOfflineOperations(
        inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory
    ): InAppPurchaseOfflineOperations =
        inAppPurchaseOperationsFactory.createOfflineOperations()

    @Provides
    @FragmentScope
    fun provideAuthUiNavigator(
        fragment: AccountDetailsFragment,
        authUiNavigatorFactory: AuthUiNavigatorFactory
    ): AuthUiNavigator =
        authUiNavigatorFactory.create(fragment)
}
