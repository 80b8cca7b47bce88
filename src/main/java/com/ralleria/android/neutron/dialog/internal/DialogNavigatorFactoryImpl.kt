/*
 * Builds a new navigator bound to the given fragment manager on every call.
 */
package com.ralleria.android.neutron.dialog.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigatorFactory

class DialogNavigatorFactoryImpl : DialogNavigatorFactory {

    override fun create(fragmentManager: FragmentManager) = DialogNavigatorImpl(fragmentManager)
}
