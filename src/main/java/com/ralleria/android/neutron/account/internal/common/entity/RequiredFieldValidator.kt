/*
 * Passes when the first argument has at least one non-whitespace character, so empty or all-space
 * input fails.
 */
package com.ralleria.android.neutron.account.internal.common.entity

import com.ralleria.android.neutron.modulesapi.account.FieldValidator

class RequiredFieldValidator : FieldValidator {

    override fun validate(vararg field: String): Boolean {
        return field[0].isNotBlank()
    }
}
