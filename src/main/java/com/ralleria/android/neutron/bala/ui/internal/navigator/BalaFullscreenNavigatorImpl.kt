/*
 * Opens the Bala screen as a separate activity. showBala starts it for a result under a fixed
 * request code, while showLegal starts it plainly with the legal-screen flag set. Both build their
 * intent through one helper that adds any extras the provider supplies, and closeBala does nothing
 * in this mode.
 */
package com.ralleria.android.neutron.bala.ui.internal.navigator

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivityArgument
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.modulesapi.bala.BalaNavigator
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider

class BalaFullscreenNavigatorImpl(
    private val activity: FragmentActivity,
    private val activityExtrasProvider: ActivityExtrasProvider
) : BalaNavigator {

    override fun showBala() {
        activity.startActivityForResult(createIntent(false), REQUEST_CODE_BALA)
    }

    override fun showLegal() {
        activity.startActivity(createIntent(true))
    }

    private fun createIntent(showLegalScreen: Boolean): Intent {
        return BalaActivity.createIntent(activity, BalaActivityArgument(showLegalScreen)).apply {
            // Extras are added only when the provider returns a non-null value for this activity.
            activityExtrasProvider.provide(this@BalaFullscreenNavigatorImpl.activity)?.let {
                putExtras(it)
            }
        }
    }

    override fun closeBala() {
        // nothing here
    }
}

private const val REQUEST_CODE_BALA = 15378
