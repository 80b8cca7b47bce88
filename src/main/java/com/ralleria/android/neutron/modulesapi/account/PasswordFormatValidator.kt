package com.ralleria.android.neutron.modulesapi.account


interface PasswordFormatValidator {
    fun validate(vararg field: String): Boolean
}
