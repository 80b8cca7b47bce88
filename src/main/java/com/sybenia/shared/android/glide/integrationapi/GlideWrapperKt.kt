/*
 * Declares the memory-only Glide option that GlideWrapper sets to true when a request has an error
 * drawable; otherwise it stays false.
 */
@file:JvmName("GlideWrapperKt")

package com.sybenia.shared.android.glide.integrationapi

import com.bumptech.glide.load.Option

val HAS_ERROR_DRAWABLE = Option.memory<Boolean>(
    "com.quadafen.playplex.ui.GlideWrapper.HAS_ERROR_DRAWABLE",
    false
)
