/*
 * Thin host activity: onCreate shows OnboardingFragment as a dialog under ONBOARDING_FRAGMENT_TAG,
 * built from argument(this). Its companion, an ActivityCreator of OnboardingActivityArguments, is
 * what OnboardingNavigatorImpl calls createIntent on. The activity therefore takes its arguments
 * in the same type the navigator builds.
 */
package com.ralleria.android.neutron.onboarding.internal.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.onboarding.internal.ONBOARDING_FRAGMENT_TAG
import com.ralleria.android.neutron.webapi.integrationapi.webview.WebApiLifecycleDelegate
import com.quadafen.playplex.dagger.Injectable
import javax.inject.Inject

/**
 * Hosts the onboarding screen; the fragment finishes this activity with the arguments' result code.
 */
class OnboardingActivity : BaseNeutronActivity(), Injectable, FlavorUiConfigurable {

    /**
     * lateinit, so reading it before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webApiLifecycleDelegateFactory: WebApiLifecycleDelegate.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            (OnboardingFragment.newInstance(argument(this)) as DialogFragment)
                .show(supportFragmentManager, ONBOARDING_FRAGMENT_TAG)
        }
    }

    /**
     * The companion ties this class to OnboardingActivityArguments, so callers start the activity
     * through it rather than building the Intent by hand.
     */
    companion object : ActivityCreator<OnboardingActivityArguments>(OnboardingActivity::class)
}
