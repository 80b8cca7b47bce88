/*
 * Immutable value holding one version string, with data-class equality and copy.
 */
package com.ralleria.android.neutron.pav.internal

data class UnityPlayerConfig(
    val version : String
)
