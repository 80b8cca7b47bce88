/*
 * Turns a CustomTabsIntent.Builder into the extended builder by building the CustomTabsIntent
 * first.
 */
@file:JvmName("CustomTabsExtendedIntentKt")

package com.ralleria.android.auth.internal.mvpd.customtabs

import androidx.browser.customtabs.CustomTabsIntent

internal fun CustomTabsIntent.Builder.toExtendedBuilder(): CustomTabsExtendedIntent.Builder {
    return CustomTabsExtendedIntent.Builder(build())
}
