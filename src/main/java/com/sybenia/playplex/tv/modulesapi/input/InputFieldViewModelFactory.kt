/*
 * Builds an InputFieldViewModel from an InputFieldModel, with callbacks that map an InputValidator
 * to inline error text or to a fullscreen error.
 */
package com.sybenia.playplex.tv.modulesapi.input

interface InputFieldViewModelFactory {
    fun create(
        model: InputFieldModel,
        onShowError: (InputValidator) -> CharSequence,
        onFullScreenError: (InputValidator) -> Unit,
        defaultErrorText: CharSequence = "",
        selectAllOnError: Boolean = false
    ): InputFieldViewModel
}
