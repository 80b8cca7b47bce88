/*
 * Supplies Dagger bindings for the reset-password fragment: the fragment serves as its own
 * LifecycleOwner, and its child fragment manager is exposed under the ChildFragmentManager
 * qualifier. That same manager is then given to the dialog navigator factory, so dialogs attach
 * beneath this fragment.
 */
package com.ralleria.android.neutron.account.internal.dagger

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordFragment
import com.ralleria.android.neutron.commons.dagger.ChildFragmentManager
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import dagger.Module
import dagger.Provides

@Module
class ResetPasswordFragmentModule {

    @Provides
    fun provideLifecycleOwner(fragment: ResetPasswordFragment): LifecycleOwner = fragment

    @Provides
    @ChildFragmentManager
    fun provideFragmentManager(fragment: ResetPasswordFragment): FragmentManager = fragment.childFragmentManager

    /**
     * The qualifier has to match the one on provideFragmentManager; without it, Dagger would look
     * for an unqualified FragmentManager binding instead.
     */
    @Provides
    fun provideDialogNavigator(
        dialogNavigatorFactory: DialogNavigatorFactory,
        @ChildFragmentManager fragmentManager: FragmentManager
    ): DialogNavigator = dialogNavigatorFactory.create(fragmentManager)
}
