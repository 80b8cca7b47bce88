/*
 * Implements VersionProvider by deferring to the base provider except for the first installed
 * version, where a detected V1 install wins.
 */
package com.ralleria.android.neutron.kids.library.internal.common

import com.ralleria.android.neutron.core.common.VersionProviderImpl
import com.ralleria.android.neutron.modulesapi.common.VersionProvider
import javax.inject.Inject

/** The version the first generation of the app carried. */
private const val NOGGIN_V1_APP_VERSION = "1.0"

/**
 * The first installed app version: the V1 app's when it was used on this device before, otherwise
 * the one the base provider stored at the first start.
 */
class NogginVersionProviderImpl @Inject constructor(
    private val v1DataProvider: NogginV1AppDataProvider,
    private val baseVersionProvider: VersionProviderImpl
) : VersionProvider {

    /**
     * Evaluated on each read; the base provider is consulted only when no V1 use is found.
     */
    override val firstInstalledAppVersion: String
        get() = if (v1DataProvider.wasV1AppUsed()) NOGGIN_V1_APP_VERSION else baseVersionProvider.firstInstalledAppVersion
}
