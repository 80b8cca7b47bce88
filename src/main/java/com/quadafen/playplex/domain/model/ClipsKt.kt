/*
 * Java-callable check for whether a Clips value differs from Clips.EMPTY.
 */
@file:JvmName("ClipsKt")

package com.quadafen.playplex.domain.model

/**
 * Data-class equality compares constructor values, so Clips(list = null) counts as set even though
 * it has no clips.
 */
fun Clips.isSet(): Boolean = this != Clips.EMPTY
