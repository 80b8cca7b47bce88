/*
 * Restarts the app with a single call; how it does so is left to implementations.
 */
package com.ralleria.android.neutron.modulesapi.core.splash.init


interface AppRestarter {
    fun restart()
}
