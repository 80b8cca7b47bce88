/*
 * Binds the account navigator factory and account action-calls reporter factory to their EMPTY
 * instances, so code that depends on them can still be injected in this library.
 */
package com.ralleria.android.neutron.kids.library.module

import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporterFactory
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory

import dagger.Module
import dagger.Provides

@Module
class KidsLibraryEmptyAccountModule {
    /**
     * Unscoped, but it returns the same EMPTY constant on every call.
     */
    @Provides
    fun provideAccountNavigatorFactory(): AccountNavigatorFactory = AccountNavigatorFactory.EMPTY

    @Provides
    fun provideAccountActionCallsReporterFactory(): AccountActionCallsReporterFactory =
        AccountActionCallsReporterFactory.EMPTY
}
