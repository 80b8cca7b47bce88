package com.ralleria.android.neutron.auth.usecase.email.error

import com.ralleria.android.neutron.auth.usecase.commons.AuthSuiteErrorMapper
import javax.inject.Inject

/**
 * Errors of resending the verification e-mail: no code is narrowed, each becomes the generic auth
 * suite error.
 */
class ResendEmailErrorMapper @Inject constructor() : AuthSuiteErrorMapper()
