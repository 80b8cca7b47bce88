/*
 * Two constants in mixed case, so valueOf needs exactly "Error" or "Information".
 */
package com.ralleria.android.neutron.modulesapi.dialog

/**
 * The two dialog looks: an error, or plain information.
 */
enum class DialogStyle {
    Error,
    Information
}
