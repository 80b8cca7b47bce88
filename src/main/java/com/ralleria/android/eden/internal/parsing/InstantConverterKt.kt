/*
 * Holds the shared ISO_INSTANT formatter, which writes UTC text ending in Z, and a GsonBuilder
 * extension that registers InstantConverter for Instant.
 */
@file:JvmName("InstantConverterKt")

package com.ralleria.android.eden.internal.parsing

import com.google.gson.GsonBuilder
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

internal val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_INSTANT

fun GsonBuilder.registerInstantConverter(): GsonBuilder {
    return registerTypeAdapter(Instant::class.java, InstantConverter())
}
