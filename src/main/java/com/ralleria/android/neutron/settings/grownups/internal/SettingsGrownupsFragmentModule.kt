/*
 * Dagger module that builds fragment-scoped dependencies for SettingsGrownupsFragment, so each
 * binding is created once per fragment component. The fragment itself serves as the lifecycle
 * owner and as the source for the UI component and the navigators. Purchase operations come from
 * the factory's offline variant.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigator
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigatorFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.Provides

@Module
class SettingsGrownupsFragmentModule {

    @FragmentScope
    @Provides
    fun provideLifecycleOwner(fragment: SettingsGrownupsFragment): LifecycleOwner = fragment

    @FragmentScope
    @Provides
    fun provideAndroidUiComponent(fragment: SettingsGrownupsFragment): AndroidUiComponent = AndroidUiComponent.Factory.create(fragment)

    @FragmentScope
    @Provides
    fun provideInAppPurchaseOfflineOperations(inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory): InAppPurchaseOfflineOperations {
        return inAppPurchaseOperationsFactory.createOfflineOperations()
    }

    @FragmentScope
    @Provides
    fun provideAuthUiNavigator(fragment: SettingsGrownupsFragment, authUiNavigatorFactory: AuthUiNavigatorFactory): AuthUiNavigator = authUiNavigatorFactory.create(fragment)

    @FragmentScope
    @Provides
    fun provideParentGateNavigator(fragment: SettingsGrownupsFragment, parentGateNavigatorFactory: ParentGateNavigatorFactory): ParentGateNavigator =
        parentGateNavigatorFactory.create(AndroidUiComponent.Factory.create(fragment))
}
