package com.ralleria.android.neutron.settings.grownups.commons.integrationapi

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the ErrorViewModelDelegate of the grown-ups settings screens (generic error texts).
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SettingsGrownupsErrorDelegate
