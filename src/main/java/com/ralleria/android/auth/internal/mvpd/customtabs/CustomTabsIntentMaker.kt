/*
 * Builds the intent that opens a login page in a custom tab; the session, browser package and
 * theme may each be null.
 */
package com.ralleria.android.auth.internal.mvpd.customtabs

import androidx.browser.customtabs.CustomTabsSession
import com.ralleria.android.auth.api.mvpd.client.WebWindowTheme

internal interface CustomTabsIntentMaker {

    fun createCustomTabsIntent(
        session: CustomTabsSession?,
        customTabsPackageName: String?,
        theme: WebWindowTheme?
    ): CustomTabsExtendedIntent
}
