/*
 * Singleton in which every field passes, so its message table stays empty and isValid is true for
 * all fields. The empty-message lambda is never called, and the display strategy shows nothing.
 */
package com.ralleria.android.neutron.auth.usecase.commons

import com.ralleria.android.neutron.auth.usecase.R

object NoError : AbstractValidationError(
    ErrorDisplayStrategyType.DISPLAY_NONE,
    *FieldType.values()
        .map { it to true }
        .toTypedArray(),
    getMessageResId = { R.string.auth_usecase_error_empty })
