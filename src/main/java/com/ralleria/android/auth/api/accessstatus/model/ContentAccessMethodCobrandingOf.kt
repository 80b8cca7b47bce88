@file:JvmName("ContentAccessMethodCobrandingOfKt")

package com.ralleria.android.auth.api.accessstatus.model

/**
 * The cobranding of the given access method if it can carry one, else null.
 */
fun getCobranding(contentAccessMethod: ContentAccessMethod): Cobranding? = contentAccessMethod.cobranding
