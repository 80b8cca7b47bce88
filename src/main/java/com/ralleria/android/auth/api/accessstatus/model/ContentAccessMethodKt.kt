/*
 * Gives any ContentAccessMethod a cobranding, null unless it implements WithCobranding.
 */
@file:JvmName("ContentAccessMethodKt")

package com.ralleria.android.auth.api.accessstatus.model

val ContentAccessMethod.cobranding: Cobranding?
    get() = (this as? ContentAccessMethod.WithCobranding)?.cobranding
