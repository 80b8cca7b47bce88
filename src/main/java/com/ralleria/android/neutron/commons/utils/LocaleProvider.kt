/*
 * Wraps Locale.getDefault so callers can get the current default locale through injection.
 */
package com.ralleria.android.neutron.commons.utils

import java.util.Locale
import javax.inject.Inject

class LocaleProvider @Inject constructor() {
    fun defaultLocale(): Locale = Locale.getDefault()
}
