package com.sybenia.shared.core

/**
 * Consumer that ignores its argument.
 */
val consumerStub: (Any) -> Unit = { }

/**
 * Action that does nothing.
 */
val actionStub: () -> Unit = { }
