/*
 * Given the KClass of a service interface, returns an object typed as that interface.
 */
package com.ralleria.android.retrofit

import kotlin.reflect.KClass

/** Creates the objects that make the calls declared by a service interface. */
interface NetworkServicesFactory {
    fun <T : Any> create(service: KClass<T>): T
}
