/*
 * Pairs each provider action with the string resource id shown as its label.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider

import com.ralleria.android.neutron.settings.grownups.commons.R

enum class ProviderAction(val actionName: Int) {
    DROP_ACCESS(R.string.settings_sign_out),
    MANAGE_SUBSCRIPTIONS(R.string.settings_manage),
}
