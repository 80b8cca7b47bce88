package com.ralleria.android.neutron.modulesapi.auth.usecase

import javax.inject.Qualifier

/**
 * Marks the logo schema used by the TV provider picker.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PickerLogo
