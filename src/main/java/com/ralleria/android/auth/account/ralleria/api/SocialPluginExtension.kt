package com.ralleria.android.auth.account.ralleria.api

import com.ralleria.android.auth.account.base.api.SocialPlugin
import com.ralleria.android.auth.account.base.internal.SocialPluginInternalApi
import com.ralleria.android.auth.api.base.model.SocialProviderType

fun SocialPlugin.getRalleriaSocialOperations(): RalleriaSocialOperations {
    // Both casts throw ClassCastException if this plugin or its Ralleria-account operations have
    // another type.
    return (this as SocialPluginInternalApi).getSocialOperationsForProvider(SocialProviderType.RALLERIA_ACCOUNT) as RalleriaSocialOperations
}
