/*
 * Supplies the Dagger bindings for the subscription-success screen, all built from the injected
 * SubscriptionSuccessFragment instance. The fragment acts as the LifecycleOwner, its child
 * fragment manager feeds the dialog navigator, and its host activity feeds the back navigator. The
 * view and the navigation controller are then built from these pieces. None of the providers is
 * scoped, so Dagger calls a provider again for each request of its type.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessFragment
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessNavigationController
import com.ralleria.android.neutron.auth.ui.internal.subscription.SubscriptionSuccessView
import com.ralleria.android.neutron.commons.dagger.ChildFragmentManager
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.navigation.UiBackNavigatorFactory
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import dagger.Module
import dagger.Provides

@Module
class SubscriptionSuccessFragmentModule {

    @Provides
    fun provideLifecycleOwner(fragment: SubscriptionSuccessFragment): LifecycleOwner {
        return fragment
    }

    /**
     * The qualifier keeps this child manager apart from any other FragmentManager binding. Dialogs
     * shown through it belong to this fragment and go away with it.
     */
    @ChildFragmentManager
    @Provides
    fun provideFragmentManager(fragment: SubscriptionSuccessFragment): FragmentManager {
        return fragment.childFragmentManager
    }

    @Provides
    fun provideDialogNavigator(
        dialogNavigatorFactory: DialogNavigatorFactory,
        @ChildFragmentManager fragmentManager: FragmentManager
    ): DialogNavigator =
        dialogNavigatorFactory.create(fragmentManager)

    /**
     * Takes the lifecycle owner and back navigator from the providers in this module.
     */
    @Provides
    internal fun provideNavigationController(
        lifecycleOwner: LifecycleOwner,
        uiBackNavigator: UiBackNavigator
    ) = SubscriptionSuccessNavigationController(lifecycleOwner, uiBackNavigator)

    @Provides
    fun provideBackNavigator(
        uiBackNavigatorFactory: UiBackNavigatorFactory,
        fragment: SubscriptionSuccessFragment
    ): UiBackNavigator {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // binding must only be resolved while the fragment has a host activity.
        val activity = fragment.requireActivity()

        return uiBackNavigatorFactory.create(activity)
    }

    /**
     * Shares the same lifecycle owner as the navigation controller. Dialogs are shown through the
     * child-manager navigator.
     */
    @Provides
    internal fun provideSubscriptionSuccessView(
        lifecycleOwner: LifecycleOwner,
        dialogNavigator: DialogNavigator,
        dialogEventBus: DialogEventBus
    ) = SubscriptionSuccessView(lifecycleOwner, dialogNavigator, dialogEventBus)
}
