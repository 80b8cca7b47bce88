@file:JvmName("DoNothing")

package com.sybenia.shared.core

/** Unit, written where a branch deliberately does nothing. */
val doNothing: Unit = Unit
