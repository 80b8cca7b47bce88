/*
 * Lists the screen types the app looks up in the configuration feed by their type string.
 */
package com.quadafen.playplex.domain.model

/**
 * The screens the configuration feed lists; value is the "type" a screen carries there.
 */
enum class ScreenType(val value: String) {
    HOME("home"),
    OFFLINE("offline"),
    GAMES("games"),
    PAV("pav"),
    EBOOK("ebook"),
    SEARCH("search"),
    WINBACK("winback"),
    WELCOME("welcome")
}
