package com.ralleria.android.neutron.modulesapi.auth.usecase

import javax.inject.Qualifier

/**
 * Marks the logo schema used by the settings screens.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsLogo
