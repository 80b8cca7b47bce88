/*
 * Picks the installed browser package that should host Custom Tabs, and can also list every
 * browser. Both start from activities that resolve a VIEW intent for one fixed http URL; a browser
 * is a Custom Tabs candidate only if it also resolves the Custom Tabs connection service. With
 * several candidates, the default browser wins, then a fixed preference list, then the first
 * candidate.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import timber.log.Timber

internal class CustomTabsPackageResolver(context: Context) {

    private val packageManager = context.packageManager

    /**
     * Every query here reuses this one intent, so the browser list, the default-browser lookup and
     * the specialized-handler check all match the same URL.
     */
    private val viewUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))

    fun findBestCustomTabsPackage(): String? =
        getInstalledCustomTabsPackages().findBestPackageFromInstalledList()

    fun findAllBrowserPackages() =
        getPackagesHandlingViewUrl().toList()

    private fun getInstalledCustomTabsPackages(): List<String> =
        getPackagesHandlingViewUrl()
            .filter {
                // Resolving with flags 0 and getting null means the package exposes no Custom Tabs
                // service and is dropped.
                createCustomTabsServiceIntentForPackage(it).let { intent ->
                    packageManager.resolveService(intent, 0) != null
                }
            }
            .toList()

    private fun getPackagesHandlingViewUrl(): Sequence<String> =
        packageManager.queryIntentActivities(viewUrlIntent, 0)
            .asSequence()
            .map { it.activityInfo.packageName }

    private fun createCustomTabsServiceIntentForPackage(packageName: String): Intent =
        Intent(ACTION_CUSTOM_TABS_CONNECTION)
            .setPackage(packageName)

    /**
     * Example: candidates [x, com.chrome.dev] and default y; y is not a candidate, so the
     * preference list is walked and com.chrome.dev is returned.
     */
    private fun Collection<String>.findBestPackageFromInstalledList(): String? {

        if (isEmpty()) return null

        // If single element, return it
        if (size == 1) return first()

        // Check if there's a default browser which can also handle custom tabs
        val defaultPackage = getDefaultPackageForViewUrl()
        // The default is used only if it is itself a candidate and no handler declares both data
        // authorities and paths.
        if (!defaultPackage.isNullOrEmpty() &&
            contains(defaultPackage) &&
            !hasSpecializedHandlerForIntent(viewUrlIntent)
        ) {
            return defaultPackage
        }

        // Fallback to using the package list
        return PreferredCustomTabsPackage.allPackageNames().firstOrNull {
            contains(it)
        } ?: first()

    }

    private fun getDefaultPackageForViewUrl(): String? =
        packageManager.resolveActivity(viewUrlIntent, 0)?.activityInfo?.packageName

    /**
     * Check if there is a 'specialized' handler for the URL in the given intent, i.e. one whose
     * filter declares data authorities and paths. This is used to protect against an unexpected
     * universal link interception.
     */
    private fun hasSpecializedHandlerForIntent(intent: Intent): Boolean {
        try {
            // GET_RESOLVED_FILTER makes each ResolveInfo carry its matched filter; without it the
            // filter is null and this check cannot return true.
            val handlers = packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_RESOLVED_FILTER
            )
            if (handlers.isNotEmpty()) {
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter
                    if (filter != null && filter.countDataAuthorities() > 0 && filter.countDataPaths() > 0) {
                        if (resolveInfo.activityInfo != null) {
                            return true
                        }
                    }
                }
            }
        } catch (error: RuntimeException) {
            // A failed query is logged and counts as no specialized handler.
            Timber.e(error, "Runtime exception while getting specialized handlers")
        }
        return false
    }

    /**
     * Declaration order is the preference order, because allPackageNames walks values() in that
     * order.
     */
    private enum class PreferredCustomTabsPackage(val packageName: String) {
        // Browser packages preferred for Custom Tabs, in order of preference
        STABLE("com.android.chrome"),
        BETA("com.chrome.beta"),
        DEV("com.chrome.dev"),
        LOCAL("com.google.android.apps.chrome");

        companion object {
            fun allPackageNames() = values().asSequence().map { it.packageName }
        }
    }

    private companion object {
        const val ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService"
    }
}
