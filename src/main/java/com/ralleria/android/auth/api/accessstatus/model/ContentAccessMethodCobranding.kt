@file:JvmName("ContentAccessMethodCobrandingKt")

package com.ralleria.android.auth.api.accessstatus.model

/**
 * The cobranding of an access method that can carry one, else null.
 */
fun ContentAccessMethod.getCobranding(): Cobranding? = cobranding
