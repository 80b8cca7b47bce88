package com.ralleria.android.neutron.modulesapi.editorial

/**
 * Whether screens show the editorial row.
 */
data class EditorialRowConfig(
    val isEnabled: Boolean
)
