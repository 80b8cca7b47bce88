package com.sybenia.shared.core

/** True for a null or an empty collection. */
fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()
