/*
 * The empty @Inject constructor lets Dagger create this factory with no dependencies; each create
 * call wraps the given FragmentManager in a new AnimationButtonsNavigatorImpl.
 */
package com.ralleria.android.neutron.animationbuttons.internal

import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigatorFactory
import javax.inject.Inject

internal class AnimationButtonsNavigatorFactoryImpl @Inject constructor(

) : AnimationButtonsNavigatorFactory {
    override fun create(fragmentManager: FragmentManager): AnimationButtonsNavigator = AnimationButtonsNavigatorImpl(fragmentManager)
}
