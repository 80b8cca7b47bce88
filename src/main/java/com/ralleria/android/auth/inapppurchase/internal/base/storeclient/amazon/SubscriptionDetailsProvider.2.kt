package com.ralleria.android.auth.inapppurchase.internal.base.storeclient.amazon

/**
 * Package name of the Amazon App Tester client.
 */
internal const val AMAZON_APP_TESTER_PACKAGE = "com.amazon.sdktestclient"
