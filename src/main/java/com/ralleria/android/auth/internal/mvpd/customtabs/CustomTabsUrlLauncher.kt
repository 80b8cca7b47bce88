package com.ralleria.android.auth.internal.mvpd.customtabs

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Implementation of [UrlLauncher] that opens urls in Custom Tabs.
 */
internal class CustomTabsUrlLauncher(
    private val intentMaker: CustomTabsIntentMaker,
    private val packageResolver: CustomTabsPackageResolver,
    private val customTabsWarmer: CustomTabsWarmer,
    private val customTabActivityApi: CustomTabActivityApi,
) : UrlLauncher {

    /**
     * This will launch the [url] through the provided [activityLauncher].
     *
     * Custom Tabs will be used by default, but a fallback mechanism of just a browser url launch is
     * used when no installed browser supports Custom Tabs. If no browser is installed at all,
     * [LaunchUrlResult.BROWSER_NOT_INSTALLED] is emitted; without a result within 30 seconds,
     * [LaunchUrlResult.TIMEOUT] is emitted.
     */

    override fun tryLaunchingUrl(
        activityLauncher: ActivityLauncher,
        url: String,
        theme: WebWindowTheme?,
    ): Single<LaunchUrlResult> =
        Single.create<LaunchUrlResult> { emitter ->
            val customTabPackageName = packageResolver.findBestCustomTabsPackage()
            // With no Custom Tabs package but some browser installed, the launch continues with a
            // null package name.
            if (customTabPackageName == null) {
                // No Custom Tabs package: a plain browser launch is only possible if a browser is installed
                if (packageResolver.findAllBrowserPackages().isEmpty()) {
                    Timber.d("It was not possible to open any activity that can handle the given url.")
                    emitter.onSuccess(LaunchUrlResult.BROWSER_NOT_INSTALLED)
                    return@create
                }
            }
            // A session is only available once the warmer is connected to a Custom Tabs service.
            val customTabsSession =
                customTabsWarmer.createOrGetSession(AuthSuiteCustomTabsCallback(emitter))

            // The session may be null here, either because the warmer is not connected or because
            // no package was found.
            val customTabsIntent = intentMaker.createCustomTabsIntent(
                customTabsSession,
                customTabPackageName,
                theme,
            )

            // With a session, the result is emitted by [AuthSuiteCustomTabsCallback].
            customTabActivityApi.launchCustomTabsActivity(activityLauncher, url, customTabsIntent)

            // Without a session no navigation events arrive, so the launch is reported as successful.
            if (customTabsSession == null) {
                emitter.onSuccess(LaunchUrlResult.SUCCESS)
            }
        }.timeout(30, TimeUnit.SECONDS)
            .onErrorReturn { error ->
                if (error is TimeoutException) {
                    // Any launch that gives no result within 30 seconds becomes TIMEOUT, for
                    // example a session whose callback never reports.
                    return@onErrorReturn LaunchUrlResult.TIMEOUT
                }
                // Errors other than the timeout are passed on to the subscriber.
                throw error
            }

    override fun startWarmUp() = customTabsWarmer.scheduleCustomTabsWarmUp()

    override fun cancelWarmUp() = customTabsWarmer.cancelCustomTabsWarmUp()

    override fun extractRedirectUrlFromActivityResult(activityResult: ActivityResult) =
        customTabActivityApi.extractResult(activityResult)

    /**
     * Navigation events settle the Single through this emitter, and only the first result counts,
     * since a Single emits once.
     */
    private class AuthSuiteCustomTabsCallback(private val emitter: SingleEmitter<LaunchUrlResult>) :
        CustomTabsCallback() {

        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            super.onNavigationEvent(navigationEvent, extras)
            when (navigationEvent) {
                // A started navigation is not a result, so waiting goes on until the navigation
                // finishes, aborts or fails, or the timeout fires.
                NAVIGATION_STARTED -> Unit // Nothing to do
                NAVIGATION_ABORTED -> emitter.onSuccess(LaunchUrlResult.CANCELLED)
                NAVIGATION_FAILED -> emitter.onSuccess(LaunchUrlResult.LOADING_PAGE_ERROR)
                NAVIGATION_FINISHED -> {
                    emitter.onSuccess(LaunchUrlResult.SUCCESS)
                }
                else -> Unit
            }
        }
    }
}
