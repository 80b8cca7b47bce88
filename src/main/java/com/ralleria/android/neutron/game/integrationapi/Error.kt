/*
 * Holds an error's type, title and optional description and action message.
 */
package com.ralleria.android.neutron.game.integrationapi

data class Error(
    val type: Type,
    val title: String,
    val description: String?,
    val actionMessage: String? = null
) {
    enum class Type {
        CRITICAL,
        SILENT,
        LOADING
    }
}
