/*
 * Two values that tag a subscription's title with its origin.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase.purchase

/**
 * Where a subscription's title came from: the app store or the app configuration.
 */
enum class TitleSource {
    STORE,
    CONFIG
}
