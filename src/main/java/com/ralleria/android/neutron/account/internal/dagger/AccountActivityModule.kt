/*
 * Registers one Dagger-android injector subcomponent per account screen fragment, each created as
 * a child of the account activity's component because this module is installed there. Each
 * fragment injector gets its own module plus everything the activity component binds, including
 * AccountActivityProviderModule pulled in through includes. Its FragmentScope bindings live as
 * long as that one fragment's injector instance.
 */
package com.ralleria.android.neutron.account.internal.dagger

import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailFragment
import com.ralleria.android.neutron.account.internal.changepassword.ChangePasswordFragment
import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment
import com.ralleria.android.neutron.account.internal.resetpassword.ResetPasswordFragment
import com.ralleria.android.neutron.account.internal.signin.SignInFragment
import com.ralleria.android.neutron.account.internal.signup.SignUpFragment
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [AccountActivityProviderModule::class]
)
internal abstract class AccountActivityModule {

    /**
     * The fragment being injected is itself bound in its subcomponent, which is how modules such
     * as AccountDetailsFragmentModule can take the fragment as a parameter.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [SignInFragmentModule::class])
    abstract fun contributeSignInFragment(): SignInFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [SignUpFragmentModule::class])
    abstract fun contributeSignUpFragment(): SignUpFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [AccountDetailsFragmentModule::class])
    internal abstract fun contributeAccountDetailsFragment(): AccountDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ResetPasswordFragmentModule::class])
    abstract fun contributeResetPasswordFragment(): ResetPasswordFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangePasswordFragmentModule::class])
    abstract fun contributeChangePasswordFragment(): ChangePasswordFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [ChangeEmailFragmentModule::class])
    abstract fun contributeChangeEmailFragment(): ChangeEmailFragment
}
