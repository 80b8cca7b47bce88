/*
 * Wraps a deep-link string in DeeplinkData by having the injected IntentFactory build an
 * ACTION_VIEW intent for it, leaving all other DeeplinkData fields at their defaults.
 */
package com.ralleria.android.neutron.core.splash.init

import android.content.Intent
import com.sybenia.shared.android.util.intent.IntentFactory
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData
import javax.inject.Inject

class DeeplinkDataFactory @Inject constructor(private val intentFactory: IntentFactory) {

    fun create(deepLink: String): DeeplinkData {
        val deeplinkIntent = intentFactory.create(Intent.ACTION_VIEW, deepLink)
        return DeeplinkData(deeplinkIntent)
    }
}
