/*
 * Each constant names one kind of extra key that a field can ask its keyboard for.
 */
package com.sybenia.playplex.tv.modulesapi.input

/**
 * Extra keys the on-screen keyboard of an input field offers.
 */
enum class KeyboardParams {
    EMAIL_SHORTCUTS,
    NUMERIC,
    SHOW_PASSWORD_TOGGLE
}
