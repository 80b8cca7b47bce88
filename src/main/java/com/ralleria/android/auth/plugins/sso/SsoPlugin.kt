/*
 * Implementations give the account name and build the KeyValueStore of strings shared between the
 * apps; callers get that store by calling createSharedRefreshTokenStore.
 */
package com.ralleria.android.auth.plugins.sso

import com.ralleria.android.auth.internal.base.repository.KeyValueStore

/**
 * Lets several apps of one account share the device's refresh token (single sign-on). The access
 * token stays per app, stored under [accountName].
 */
interface SsoPlugin {

    val accountName: String

    /**
     * The store shared between the apps, where the refresh token is kept.
     */
    fun createSharedRefreshTokenStore(): KeyValueStore<String>
}
