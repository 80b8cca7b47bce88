/*
 * Supplies the app's version string; the lookup may throw NameNotFoundException.
 */
package com.ralleria.android.auth.internal.initialization.repository

import android.content.pm.PackageManager

internal interface ClientVersionRepository {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getClientVersion(): String
}
