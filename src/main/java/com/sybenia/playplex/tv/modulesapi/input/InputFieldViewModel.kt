/*
 * Contract a field's screen binds to. It pushes typed text in through onTextChanged, reads text
 * and errorText back as LiveData, and calls validate to check the current text.
 */
package com.sybenia.playplex.tv.modulesapi.input

import androidx.lifecycle.LiveData

/**
 * The state of one input field: its text, its error, and whether its text passes its validators.
 */
interface InputFieldViewModel {
    val model: InputFieldModel
    val text: LiveData<String>
    val errorText: LiveData<CharSequence>

    fun onTextChanged(text: CharSequence)

    /**
     * Runs the validators; shows the error of the first that fails and returns false, or clears the
     * error and returns true.
     */
    fun validate(): Boolean
}
