/*
 * Dagger module for the grownups dialog's subcomponent. It exposes GrownupsDialogFragment as the
 * Fragment binding and pulls in WebApiFragmentModule's bindings.
 */
package com.ralleria.android.neutron.grownups.integrationapi

import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.grownups.internal.ui.GrownupsDialogFragment
import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiFragmentModule
import com.quadafen.playplex.dagger.scope.FragmentScope
import dagger.Binds
import dagger.Module

@Module(
    includes = [
        WebApiFragmentModule::class
    ]
)
internal abstract class GrownupsDialogFragmentModule{

    /**
     * Fragment-scoped, so this binding is shared within one fragment's subcomponent.
     */
    @FragmentScope
    @Binds
    abstract fun bindFragment(fragment: GrownupsDialogFragment): Fragment
}
