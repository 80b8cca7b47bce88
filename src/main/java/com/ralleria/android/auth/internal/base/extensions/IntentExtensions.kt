/*
 * Puts a referrer, parsed to a Uri, into an intent's standard referrer extra.
 */
package com.ralleria.android.auth.internal.base.extensions

import android.content.Intent
import android.net.Uri

private const val EXTRA_REFERRER = "android.intent.extra.REFERRER"

fun Intent.addReferrer(referrer: String): Intent = putExtra(EXTRA_REFERRER, Uri.parse(referrer))
