/*
 * Open base error type that forwards every ValidationError member to the wrapped instance.
 */
package com.ralleria.android.neutron.auth.usecase.commons

open class GenericError(
    validationError: ValidationError
) : ValidationError by validationError
