/*
 * Lists the account form fields that validation results and messages are keyed by.
 */
package com.ralleria.android.neutron.auth.usecase.commons

enum class FieldType {
    EMAIL,
    PASSWORD,
    NEW_PASSWORD,
    CONFIRM_PASSWORD;
}
