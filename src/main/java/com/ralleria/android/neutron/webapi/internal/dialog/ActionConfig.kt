/*
 * A dialog button's visible label and the result code it emits.
 */
package com.ralleria.android.neutron.webapi.internal.dialog

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionConfig(val label: String, val code: String)
