/*
 * Callable that builds a GDPR consent flow from the splash activity's factory, wires in the view
 * model's consent-updated and notice-skipped callbacks, and starts the flow.
 */
package com.ralleria.android.neutron.core.ui.splash

class GdprConsentFlowStarter(val splashActivity: SplashActivity) : () -> Unit {
    override fun invoke() {
        splashActivity.gdprFactory
            .create(
                splashActivity,
                splashActivity.gdprViewModel::onConsentUpdated,
                splashActivity.gdprViewModel::onNoticeSkipped
            )
            .startConsentFlow()
    }
}
