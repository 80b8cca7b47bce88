/*
 * A dialog's title, message, required primary button and optional secondary button.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DialogConfig(
    val title: String,
    val message: String,
    val primaryAction: ActionConfig,
    val secondaryAction: ActionConfig? = null
)
