package com.ralleria.android.auth.account.base.api.model

import com.ralleria.android.auth.api.base.model.SocialProviderType

/**
 * A social account provider the user can pick.
 */
data class SocialProviderEntity(val type: SocialProviderType)
