/*
 * Holds the optional max, min and initial strings for a date picker.
 */
package com.ralleria.android.neutron.webapi.internal.datepicker

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatePickerConfig(val max: String?, val min: String?, val initial: String?)
