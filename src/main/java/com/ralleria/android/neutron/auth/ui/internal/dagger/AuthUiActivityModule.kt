/*
 * Declares the activity-level Dagger bindings for AuthUiActivity. It exposes the activity under
 * its Activity and FragmentActivity supertypes and generates an injector subcomponent for each of
 * four fragment types. Provider methods come from the included AuthUiActivityProviderModule.
 */
package com.ralleria.android.neutron.auth.ui.internal.dagger

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockFragment
import com.ralleria.android.neutron.auth.ui.internal.AuthRoadblockFragmentModule
import com.ralleria.android.neutron.auth.ui.internal.AuthUiActivity
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragment
import com.ralleria.android.neutron.auth.ui.internal.error.AuthFailFragmentModule
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragment
import com.ralleria.android.neutron.auth.ui.internal.picker.AuthPickerFragmentModule
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragment
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionFragmentModule
import com.quadafen.playplex.dagger.scope.ActivityScope
import com.quadafen.playplex.dagger.scope.FragmentScope

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [AuthUiActivityProviderModule::class])
internal abstract class AuthUiActivityModule {

    @ActivityScope
    @Binds
    abstract fun activity(authUiActivity: AuthUiActivity): Activity

    @ActivityScope
    @Binds
    abstract fun fragmentActivity(authUiActivity: AuthUiActivity): FragmentActivity

    @ContributesAndroidInjector(modules = [AuthFailFragmentModule::class])
    @FragmentScope
    abstract fun contributeAuthFailFragment(): AuthFailFragment

    @ContributesAndroidInjector(modules = [AuthPickerFragmentModule::class])
    @FragmentScope
    abstract fun contributePickerFragment(): AuthPickerFragment

    @ContributesAndroidInjector(modules = [WinbackSubscriptionFragmentModule::class])
    @FragmentScope
    abstract fun contributeWinbackSubscriptionFragment(): WinbackSubscriptionFragment

    @ContributesAndroidInjector(modules = [AuthRoadblockFragmentModule::class])
    @FragmentScope
    abstract fun contributeEntryFragment(): AuthRoadblockFragment
}
