package com.ralleria.android.neutron.webapi.integrationapi.dagger

import javax.inject.Scope

/**
 * One instance per screen (activity or fragment) hosting a web page with the JS API.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WebApiScope
