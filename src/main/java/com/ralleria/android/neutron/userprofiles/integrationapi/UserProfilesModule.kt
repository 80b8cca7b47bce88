/*
 * Exposes the user profiles feature to the Dagger graph. It pulls in the internal module and the
 * assisted-injection module. It binds the internal config and navigator factory implementations to
 * their public interfaces, so consumers depend only on the interfaces.
 */
package com.ralleria.android.neutron.userprofiles.integrationapi

import com.squareup.inject.assisted.dagger2.AssistedModule
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigatorFactory
import com.ralleria.android.neutron.userprofiles.internal.UserProfileConfigImpl
import com.ralleria.android.neutron.userprofiles.internal.UserProfilesNavigatorFactoryImpl
import com.ralleria.android.neutron.userprofiles.internal.dagger.UserProfilesInternalModule
import dagger.Binds
import dagger.Module

/**
 * AssistedModule, together with the included AssistedInject_UserProfilesModule, makes the
 * feature's assisted factories injectable.
 */
@AssistedModule
@Module(includes = [UserProfilesInternalModule::class, AssistedInject_UserProfilesModule::class])
abstract class UserProfilesModule {

    /**
     * Marked internal, so only this module's code can declare this binding, while
     * UserProfileConfig itself stays injectable.
     */
    @Binds
    internal abstract fun bindProfileConfig(impl: UserProfileConfigImpl): UserProfileConfig

    /**
     * Requests for UserProfilesNavigatorFactory receive UserProfilesNavigatorFactoryImpl.
     */
    @Binds
    abstract fun bindUserProfilesNavigatorFactory(factory: UserProfilesNavigatorFactoryImpl): UserProfilesNavigatorFactory
}
