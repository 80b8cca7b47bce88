/*
 * Converts the page's string to a PolicyType and passes it to the navigator.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.privacy

import com.ralleria.android.neutron.modulesapi.privacy.PrivacyContentNavigator
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class PrivacyJsDelegateImpl @Inject constructor(
    private val privacyContentNavigator: PrivacyContentNavigator
) : PrivacyJsDelegate {
    // valueOf throws IllegalArgumentException for a name PolicyType doesn't have.
    override fun openPolicy(policyType: String) {
        // Enum names match case-sensitively, so the page must send the constant name exactly as
        // written.
        privacyContentNavigator.navigateToContent(PolicyType.valueOf(policyType))
    }
}
