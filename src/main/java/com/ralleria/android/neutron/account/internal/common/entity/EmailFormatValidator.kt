/*
 * Only field[0], trimmed, is matched against Android's EMAIL_ADDRESS pattern; extra fields are
 * ignored, and a call with no fields throws.
 */
package com.ralleria.android.neutron.account.internal.common.entity

import android.util.Patterns
import com.ralleria.android.neutron.modulesapi.account.FieldValidator

/**
 * Checks that the first field is shaped like an email address (name@domain.tld).
 */
class EmailFormatValidator : FieldValidator {

    override fun validate(vararg field: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(field[0].trim()).matches()
}
