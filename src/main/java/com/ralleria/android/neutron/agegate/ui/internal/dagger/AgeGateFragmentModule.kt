/*
 * Supplies the age gate dialog's fragment-scoped dependencies, two of them built from the injected
 * AgeGateDialogFragment, so this component must be created after the fragment is attached and its
 * view exists.
 */
package com.ralleria.android.neutron.agegate.ui.internal.dagger

import com.sybenia.shared.android.ui.CutoutHeightProvider
import com.ralleria.android.neutron.agegate.ui.internal.AgeGateDialogFragment
import com.ralleria.android.neutron.dialog.internal.DialogEventBusEmitter
import com.ralleria.android.neutron.dialog.internal.DialogEventBusImpl
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiver
import com.ralleria.android.neutron.modulesapi.agegate.AgeGateResultReceiverFactory
import com.quadafen.playplex.dagger.scope.FragmentScope
import com.quadafen.playplex.domain.model.AppConfiguration
import dagger.Module
import dagger.Provides

@Module
class AgeGateFragmentModule {
    @FragmentScope
    @Provides
    fun ageGateResultReceiver(
        factory: AgeGateResultReceiverFactory,
        fragment: AgeGateDialogFragment,
        appConfiguration: AppConfiguration
    ): AgeGateResultReceiver {
        // requireActivity() throws IllegalStateException when the fragment is not attached to an
        // activity.
        return factory.create(fragment.source, fragment.requireActivity(), appConfiguration.ageGatePass)
    }

    @FragmentScope
    @Provides
    fun provideDialogEventBusEmitter(): DialogEventBusEmitter {
        // DialogEventBusImpl is referenced as an object, so every fragment scope receives that one
        // shared instance.
        return DialogEventBusImpl
    }

    @FragmentScope
    @Provides
    fun provideCutoutHeightProvider(fragment: AgeGateDialogFragment): CutoutHeightProvider {
        // requireView() throws if called before onCreateView or after onDestroyView.
        return CutoutHeightProvider(fragment.requireView())
    }

}
