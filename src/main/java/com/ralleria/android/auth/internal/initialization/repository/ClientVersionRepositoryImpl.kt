/*
 * Looks up this app's own package info and returns its long version code as a decimal string.
 */
package com.ralleria.android.auth.internal.initialization.repository

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.pm.PackageInfoCompat

internal class ClientVersionRepositoryImpl(private val context: Context) : ClientVersionRepository {

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getClientVersion(): String {
        // Flags 0 requests no extra package data; a version code of 1234 is returned as "1234".
        return PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        ).toString()
    }
}
