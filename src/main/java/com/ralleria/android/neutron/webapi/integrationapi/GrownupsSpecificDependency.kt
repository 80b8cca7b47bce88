/*
 * Declares a javax.inject qualifier, kept at runtime, that tells apart injected bindings of the
 * same type.
 */
package com.ralleria.android.neutron.webapi.integrationapi

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class GrownupsSpecificDependency
