package com.ralleria.android.neutron.webapi.internal.dagger

import javax.inject.Qualifier

/**
 * Marks bindings made by the web API for its own use, so they don't clash with the app's.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WebApiDependency
