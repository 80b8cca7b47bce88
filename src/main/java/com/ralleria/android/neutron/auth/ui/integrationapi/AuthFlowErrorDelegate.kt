package com.ralleria.android.neutron.auth.ui.integrationapi

import javax.inject.Qualifier

/**
 * Marks the error delegate of the auth flow screen (AuthFlowViewModel), kept apart from the one of the
 * picker's view-model scope.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthFlowErrorDelegate
