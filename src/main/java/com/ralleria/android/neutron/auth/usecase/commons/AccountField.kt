/*
 * Holds the raw text of one form field together with the field kind it belongs to.
 */
package com.ralleria.android.neutron.auth.usecase.commons

data class AccountField(
    val type: FieldType,
    val value: String
)
