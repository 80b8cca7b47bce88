/*
 * Only a setter is declared; reading the error back is left to implementations.
 */
package com.ralleria.android.neutron.modulesapi.helpshift

/**
 * Keeps the last playback error for support tickets.
 */
interface LastErrorHolder {
    fun setLastError(throwable: Throwable)
}
