/*
 * Implementers declare only the property; the default androidInjector() returns it, so
 * dagger.android gets the injector through HasAndroidInjector.
 */
package com.ralleria.android.neutron.commons.utils

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * A HasAndroidInjector whose injector is an injected property.
 */
interface HasAndroidInjectorProperty : HasAndroidInjector {
    val androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
