/*
 * Derives support-item visibility from the Helpshift flag. FAQ and messaging centre show when it
 * is on, and contact-us shows only when it is off. The getters re-read the flag on every access.
 */
package com.ralleria.android.neutron.settings.grownups.internal.support

import com.quadafen.playplex.domain.model.AppConfiguration
import javax.inject.Inject

class CustomerSupportItemsVisibilityConfigImpl @Inject constructor(
    private val appConfiguration: AppConfiguration
) : CustomerSupportItemsVisibilityConfig {
    override val faqVisible get() = appConfiguration.isHelpshiftEnabled
    override val contactUsVisible get() = !appConfiguration.isHelpshiftEnabled
    override val helpshiftMessagingCenterVisible get() = appConfiguration.isHelpshiftEnabled
}
