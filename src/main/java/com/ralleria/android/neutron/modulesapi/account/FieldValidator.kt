/*
 * Checks any number of field strings and returns a single Boolean.
 */
package com.ralleria.android.neutron.modulesapi.account


interface FieldValidator {
    fun validate(vararg field: String): Boolean
}
