/*
 * Converts an Optional to a nullable value: get() when present, otherwise null.
 */
package com.quadafen.playplex.utils

import com.quadafen.functional.Optional

fun <T> Optional<T>.getOrNull(): T?= if (this.isPresent) get() else null
