/*
 * Picks one of two fixed strings by asking AmazonDeviceDetector on every call; the result is never
 * cached.
 */
package com.ralleria.android.neutron.helpshift.internal.issuefields

import com.sybenia.shared.android.device.AmazonDeviceDetector

/**
 * "amazon" on Amazon-made devices (Fire tablets, Fire TV), "android" on every other device.
 */
class PlatformTypeProviderImpl : PlatformTypeProvider {
    override fun getPlatformName(): String =
        if (AmazonDeviceDetector.isAmazonDevice()) PLATFORM_AMAZON else PLATFORM_ANDROID

    /**
     * The constants are private, so callers only ever see these two values.
     */
    private companion object {
        const val PLATFORM_AMAZON = "amazon"
        const val PLATFORM_ANDROID = "android"
    }
}
