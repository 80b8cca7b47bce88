/*
 * Gives the endpoint string resource for an ApiType by looking it up in NeutronApiType.
 */
@file:JvmName("NeutronApiTypeKt")

package com.ralleria.android.neutron.core.settings

import androidx.annotation.StringRes
import com.quadafen.playplex.settings.dev.ApiType

@StringRes
internal fun ApiType.toEndpoint() = NeutronApiType.fromApiType(this).endpointUrlResId
