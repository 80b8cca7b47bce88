/*
 * Holds immutable settings for one input field; variants come from copy().
 */
package com.sybenia.playplex.tv.modulesapi.input

import android.text.InputType
import android.view.inputmethod.EditorInfo

/**
 * The defaults give plain text input with IME_NULL, validation on, no validators or keyboard
 * params, and errors cleared on text change but not on an editor action.
 */
data class InputFieldModel(
    val extraKey: String = "",
    val hintResId: Int? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val imeOptions: Int = EditorInfo.IME_NULL,
    val validationEnabled: Boolean = true,
    val showFullscreenValidationError: Boolean = false,
    val clearErrorOnTextChanged: Boolean = true,
    val clearErrorOnAction: Boolean = false,
    val hideKeyboardOnPreviousAction: Boolean = false,
    val validators: List<InputValidator> = emptyList(),
    val keyboardParams: List<KeyboardParams> = emptyList(),
)
