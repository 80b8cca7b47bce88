/*
 * Passes when the first two given strings are equal, and ignores any further arguments.
 */
package com.ralleria.android.neutron.account.internal.common.entity

import com.ralleria.android.neutron.modulesapi.account.FieldValidator

class EqualFieldsValidator : FieldValidator {

    override fun validate(vararg field: String): Boolean {
        return field[0] == field[1]
    }
}
