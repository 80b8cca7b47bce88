/*
 * Provides an Intent configurator that leaves the Intent unchanged.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import android.content.Intent

private object NoOpIntentConfigurator : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        /* No operation */
    }
}
