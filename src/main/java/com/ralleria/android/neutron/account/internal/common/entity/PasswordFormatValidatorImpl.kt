/*
 * Checks a password's format using only the first argument. It must have at least six characters,
 * an uppercase letter A–Z, a lowercase letter a–z and a digit.
 */
package com.ralleria.android.neutron.account.internal.common.entity

import com.ralleria.android.neutron.modulesapi.account.PasswordFormatValidator
import java.util.regex.Pattern

internal class PasswordFormatValidatorImpl : PasswordFormatValidator {

    private val upperCasePattern = Pattern.compile("[A-Z]")
    private val lowerCasePattern = Pattern.compile("[a-z]")
    private val numberPattern = Pattern.compile("\\d")

    override fun validate(vararg field: String): Boolean {
        if (field[0].length < 6) return false
        // find() accepts a match anywhere in the string, so "abcDe1" passes all three pattern
        // checks.
        if (!upperCasePattern.matcher(field[0]).find()) return false
        if (!lowerCasePattern.matcher(field[0]).find()) return false
        if (!numberPattern.matcher(field[0]).find()) return false
        return true
    }
}
