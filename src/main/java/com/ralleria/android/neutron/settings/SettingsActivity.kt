/*
 * Shows one LegalFragment filling the activity's content view, built from a policy type and an
 * optional policy carried as extras in the launching intent. The lazy orientation flag reads
 * settingsConfig on first access, so nothing may read it before injection fills that lateinit
 * field, or it throws.
 */
package com.ralleria.android.neutron.settings

import android.os.Bundle
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig
import com.ralleria.android.neutron.settings.legal.LegalFragment
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class SettingsActivity : BaseNeutronActivity(), HasAndroidInjectorProperty,
    FlavorUiConfigurable {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var settingsConfig: SettingsConfig

    override val statusBarColorId: Int? = R.color.colorUI03

    override val isRespectingOrientationConfig by lazy { settingsConfig.isRespectingOrientationConfig }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing again would build a second one.
        if (savedInstanceState == null) {
            // The policy type extra is required and its absence throws here, while a missing
            // policy reaches the fragment as null.
            supportFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    createLegalFragment(
                        intent.getParcelableExtra<PolicyType>(
                            "extra_policy_type"
                        )!!,
                        intent.getParcelableExtra("extra_policy")
                    )
                ).commit()
        }
    }

    private fun createLegalFragment(
        policyType: PolicyType,
        policy: Policy?
    ): LegalFragment {
        return LegalFragment.newInstance(policyType, policy)
    }
}
