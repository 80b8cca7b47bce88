package com.sybenia.shared.core

/**
 * Makes when() clause exhaustive
 */
val <T> T.makeExhaustive: Unit get() = Unit
