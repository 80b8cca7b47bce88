package com.ralleria.android.neutron.modulesapi.player

import android.content.Intent

/**
 * Holds one no-op receiver lambda, so applying it leaves the Intent unchanged.
 */
internal object VideoNavigatorDefaultImpls3 {

    // Empty default for an Intent setup argument
    val intentSetup: Intent.() -> Unit = {}
}
