/*
 * Opens the grownups web screens. show turns a GrownupsScreen into a URL on the current base URL,
 * then adds a GrownupsDialogFragment whose argument bundle carries that URL and the WebConfig.
 */
package com.ralleria.android.neutron.grownups.internal.navigator

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ralleria.android.neutron.grownups.internal.ui.GrownupsDialogFragment
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigator
import com.ralleria.android.neutron.modulesapi.grownups.GrownupsScreen
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig

internal class GrownupsNavigatorImpl(
    private val webConfig: WebConfig,
    private val webApiBaseUrlProvider: WebApiBaseUrlProvider
) : GrownupsNavigator {

    /**
     * Read on every access, so a changed base URL takes effect on the next show call.
     */
    private val baseUrl: String
        get() = webApiBaseUrlProvider.getBaseUrl()

    override fun show(fragmentManager: FragmentManager, screenType: GrownupsScreen) {
        val bundle = Bundle().apply {
            putString("ARG_WEB_URL", createUrl(screenType))
            // putParcelable requires WebConfig to implement Parcelable.
            putParcelable("WEB_CONFIG_KEY", webConfig)
        }
        // Added with a null tag, so the dialog cannot be found by tag. commit runs the transaction
        // later, and calling it after the activity has saved its state throws
        // IllegalStateException.
        fragmentManager.beginTransaction()
            .add(GrownupsDialogFragment.newInstance(bundle), null).commit()
    }

    private fun createUrl(screenType: GrownupsScreen): String {
        // This when is exhaustive over the enum, so a new GrownupsScreen value will not compile
        // until it gets a path here.
        val path = when (screenType) {
            GrownupsScreen.ACCOUNT -> "grownups/account"
            GrownupsScreen.DOWNLOADS -> "grownups/downloads"
        }
        // Plain concatenation with no separator: a base of "base/" gives "base/grownups/account",
        // and without the trailing slash the two parts run together.
        return baseUrl + path
    }
}
