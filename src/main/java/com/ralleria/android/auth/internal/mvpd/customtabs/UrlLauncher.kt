/*
 * Declares how a URL is opened in a custom tab and how the redirect URL is read back from an
 * activity result, with separate calls to start and cancel warm-up. The nested factory builds the
 * default CustomTabsUrlLauncher from its helper objects.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.Context

import com.ralleria.android.auth.api.base.androidui.ActivityLauncher
import com.ralleria.android.auth.api.base.androidui.ActivityResult
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme

import io.reactivex.Single

internal interface UrlLauncher {

    /**
     * Tries to launch [url] in a custom tab, styled with [theme].
     * */
    fun tryLaunchingUrl(
        activityLauncher: ActivityLauncher,
        url: String,
        theme: WebWindowTheme?
    ): Single<LaunchUrlResult>

    fun startWarmUp()

    fun extractRedirectUrlFromActivityResult(activityResult: ActivityResult): LoginResultData

    fun cancelWarmUp()

    object Factory {
        fun create(context: Context, customTabsActivityRequestCode: Int): UrlLauncher {
            val intentMaker = CustomTabsIntentMakerImpl(context)
            val packageResolver = CustomTabsPackageResolver(context)
            // One CustomTabsPackageResolver instance is handed to both the warmer and the
            // launcher, so they share a single resolver.
            val warmer = CustomTabsWarmer(context, packageResolver)
            // The request code supplied by the caller reaches only the activity API.
            val activityApi = CustomTabActivityApiImpl(context, customTabsActivityRequestCode)
            return CustomTabsUrlLauncher(intentMaker, packageResolver, warmer, activityApi)
        }
    }
}
