/*
 * Returns the auth type synchronously, not as an Rx stream.
 */
package com.ralleria.android.neutron.modulesapi.auth.usecase

interface AuthTypeUseCase {
    fun execute(): AuthType
}
