/*
 * Builds the launch intent for the login page: the optional session seeds the builder and the
 * optional theme styles it. The extended builder then adds a keep-alive extra, an app referrer,
 * no-history and new-task flags and the target browser package before building.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme

internal class CustomTabsIntentMakerImpl(private val context: Context) :
    CustomTabsIntentMaker {

    override fun createCustomTabsIntent(
        session: CustomTabsSession?,
        customTabsPackageName: String?,
        theme: WebWindowTheme?
    ): CustomTabsExtendedIntent =
        CustomTabsIntent.Builder(session)
            .applyTheme(theme)
            .toExtendedBuilder()
            .addKeepAliveExtra(context)
            .addReferrer("android-app://com.ralleria.android.auth")
            .addIntentFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setCustomTabsPackage(customTabsPackageName)
            .build()

    /**
     * A theme field is applied only when both the theme and that field are non-null, so a null
     * theme keeps the browser's default look.
     */
    private fun CustomTabsIntent.Builder.applyTheme(theme: WebWindowTheme?): CustomTabsIntent.Builder =
        apply {
            theme?.backButtonIcon?.let {
                setCloseButtonIcon(it)
            }
            theme?.toolbarColor?.let {
                setToolbarColor(it)
            }
        }
}
