/*
 * Placeholder keys for templated strings; NEW_LINE matches the br key that LegalTextBuilder maps
 * to a newline.
 */
package com.ralleria.android.neutron.commons.utils

object POEditorTags {
    const val CUSTOMER_SUPPORT_WEBSITE = "customerSupportWebsite"
    const val BRAND = "Brand"
    const val APP_NAME = "appName"
    const val CUSTOMER_SUPPORT_EMAIL = "customerSupportEmail"
    const val NEW_LINE = "br"
}
