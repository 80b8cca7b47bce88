/*
 * Two data-free singletons, so callers can match with when and is.
 */
package com.ralleria.android.neutron.modulesapi.bala

/**
 * Whether the legal agreement screen must be shown now.
 */
sealed class ScreenStatus {
    object BalaRequired : ScreenStatus()
    object BalaNotRequired : ScreenStatus()
}
