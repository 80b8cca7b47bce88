/*
 * Opens PaywallActivity for a result and hands it the paywall URL and the web config, optionally
 * playing a warning sound first. The sound is preloaded when the navigator is constructed, so a
 * later play call finds it loaded.
 */
package com.ralleria.android.neutron.paywall.internal.navigator

import android.app.Activity
import android.content.Intent

import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.commons.audio.SoundId
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator
import com.ralleria.android.neutron.paywall.R
import com.ralleria.android.neutron.paywall.internal.ui.PaywallActivity
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

/**
 * Extra key that PaywallActivity also reads to get the page URL.
 */
const val WEB_URL = "ARG_WEB_URL"
private const val PAYWALL_URL_SUFFIX = "paywall/subscribe"
internal val GROWNUPS_SOUND = SoundId.RawId(R.raw.paywall_grownups_sound)

class PaywallNavigatorImpl(
    private val activity: Activity,
    private val webConfig: WebConfig,
    private val baseUrlProvider: WebApiBaseUrlProvider,
) : PaywallNavigator {

    // Recomputed on every read, so the current base URL is used; the suffix is appended directly
    // with no separator added.
    private val url: String
        get() = baseUrlProvider.getBaseUrl() + PAYWALL_URL_SUFFIX

    init {
        AudioPlayerHolder.preload(GROWNUPS_SOUND)
    }

    override fun showPaywall(playWarning: Boolean) {
        if (playWarning) {
            playWarning()
        }

        // The literal "WEB_CONFIG_KEY" must match the key PaywallActivity reads, or that activity
        // throws on the missing extra.
        Intent(activity, PaywallActivity::class.java)
            .putExtra(WEB_URL, url)
            .putExtra("WEB_CONFIG_KEY", webConfig)
            .run {
                // request code of the paywall screen
                activity.startActivityForResult(this, 19803)
            }
    }

    private fun playWarning() {
        AudioPlayerHolder.play(GROWNUPS_SOUND)
    }
}
