/*
 * A single check on a field's text; returning false marks the text invalid.
 */
package com.sybenia.playplex.tv.modulesapi.input

/**
 * One rule an input field's text must meet; the field shows the error of the first rule that fails.
 */
interface InputValidator {
    fun isValid(text: CharSequence): Boolean
}
