package com.ralleria.android.neutron.webapi.internal.delegates.datepicker

import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener
import com.ralleria.android.neutron.webapi.internal.datepicker.DatePickerConfig

/**
 * Reads and writes the date picker bounds a page sends as JSON.
 */
internal fun createDatePickerConfigFlattener(entityFlattenerFactory: EntityFlattener.Factory): EntityFlattener<DatePickerConfig> =
    entityFlattenerFactory.create(DatePickerConfig::class)
