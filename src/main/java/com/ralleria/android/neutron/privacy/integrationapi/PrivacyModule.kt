/*
 * Dagger module that binds the public privacy navigator factory to its implementation and also
 * installs the privacy fragment contributor module.
 */
package com.ralleria.android.neutron.privacy.integrationapi

import com.ralleria.android.neutron.modulesapi.privacy.PrivacyNavigatorFactory
import com.ralleria.android.neutron.privacy.internal.dagger.PrivacyFragmentContributorModule
import com.ralleria.android.neutron.privacy.internal.navigation.PrivacyNavigatorFactoryImpl
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        PrivacyFragmentContributorModule::class
    ]
)
internal abstract class PrivacyModule {

    @Binds
    internal abstract fun bindNavigatorFactory(factory: PrivacyNavigatorFactoryImpl): PrivacyNavigatorFactory
}
