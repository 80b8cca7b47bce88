/*
 * Provides the dialog navigator factory and the dialog event bus, and brings in the injectors for
 * the dialog fragments.
 */
package com.ralleria.android.neutron.dialog.integrationapi

import com.ralleria.android.neutron.dialog.internal.DialogEventBusImpl
import com.ralleria.android.neutron.dialog.internal.DialogNavigatorFactoryImpl
import com.ralleria.android.neutron.dialog.internal.dagger.DialogFragmentContributorModule
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory
import dagger.Module
import dagger.Provides

/**
 * The dialogs' navigator factory and the one app-wide event bus they answer through, plus the
 * injectors of the dialog fragments.
 */
@Module(
    includes = [
        DialogFragmentContributorModule::class
    ]
)
class DialogModule {

    @Provides
    fun provideDialogNavigatorFactory(): DialogNavigatorFactory = DialogNavigatorFactoryImpl()

    @Provides
    fun provideDialogEventBus(): DialogEventBus = DialogEventBusImpl
}
