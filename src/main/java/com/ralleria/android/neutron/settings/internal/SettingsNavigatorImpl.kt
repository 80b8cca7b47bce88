/*
 * Implements settings navigation against one activity. Going up uses the activity's back handling
 * and then reports it. Showing legal content relaunches SettingsActivity with the policy type, the
 * optional policy and any extras the provider returns.
 */
package com.ralleria.android.neutron.settings.internal

import android.app.Activity
import android.content.Intent
import com.sybenia.shared.android.ktx.putParcelable
import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.settings.SettingsActivity
import com.ralleria.android.neutron.settings.internal.reporting.SettingsReporter
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import javax.inject.Inject

class SettingsNavigatorImpl @Inject constructor(
    private val activity: Activity,
    private val activityExtrasProvider: ActivityExtrasProvider,
    private val reporter: SettingsReporter
) : SettingsNavigator {
    override fun navigateUp() {
        activity.onBackPressed()
        reporter.onBackPressed()
    }

    override fun showLegalContent(policyType: PolicyType, policy: Policy?) {
        val intent = Intent(activity, SettingsActivity::class.java).apply {
            putParcelable("extra_policy_type", policyType)
            // The policy extra is added only when a policy is given.
            policy?.let {
                putParcelable("extra_policy", it)
            }
            // These extras are merged last, so a provider key named like a policy key replaces
            // that value.
            activityExtrasProvider.provide(activity)?.let {
                putExtras(it)
            }
        }
        activity.startActivity(intent)
    }
}
