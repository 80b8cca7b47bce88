/*
 * Settings navigation: go up, or open legal content by type, with the Policy optional and null by
 * default.
 */
package com.ralleria.android.neutron.modulesapi.settings

import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType

interface SettingsNavigator {
    fun navigateUp()
    fun showLegalContent(policyType: PolicyType, policy: Policy? = null)
}
