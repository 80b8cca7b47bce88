package com.ralleria.android.neutron.auth.usecase.commons

/**
 * An auth server failure that no mapper narrowed to a field error; it marks no field.
 */
object GenericAuthSuiteError : GenericError(NoError)
