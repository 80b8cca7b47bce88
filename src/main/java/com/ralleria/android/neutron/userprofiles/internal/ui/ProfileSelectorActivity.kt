/*
 * Hosts the profile selector. On creation the activity inflates a data-bound layout wired to the
 * injected error view model and adds one ProfileSelectorDialogFragment to its container, but only
 * if none already exists. The launch arguments are read lazily through argument(this) and exposed
 * as args. The top-level Fragment extension casts the host activity to read the onboarding flag,
 * so any fragment that calls it must be hosted by this activity or the cast throws.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ralleria.android.neutron.commons.ui.BaseNeutronActivity
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverable
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorOverlayRecoverableHolder
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.common.FlavorUiConfigurable
import com.ralleria.android.neutron.userprofiles.R
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesSelectorActivityBinding
import com.quadafen.playplex.dagger.Injectable
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * Lets onCreate find a fragment that the fragment manager restored after recreation, instead of
 * adding a second one.
 */
private const val TAG_SELECTOR_FRAGMENT = "TAG_SELECTOR_FRAGMENT"

class ProfileSelectorActivity : BaseNeutronActivity(), FlavorUiConfigurable, HasAndroidInjectorProperty, Injectable,
    ErrorOverlayRecoverableHolder {

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var errorViewModel: ErrorViewModelDelegate

    val args: ProfileSelectorActivityArguments by lazy { argument(this) }

    /**
     * Requires the injected ErrorViewModelDelegate to also implement ErrorOverlayRecoverable;
     * otherwise this getter throws ClassCastException.
     */
    override val errorOverlayRecoverable: ErrorOverlayRecoverable
        get() = errorViewModel as ErrorOverlayRecoverable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<UserProfilesSelectorActivityBinding>(
            this,
            R.layout.user_profiles_selector_activity
        )
        binding.errorViewModel = errorViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        // After a configuration change the restored fragment is already present, so committing
        // another add would stack a duplicate in the container.
        if (supportFragmentManager.findFragmentByTag(TAG_SELECTOR_FRAGMENT) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ProfileSelectorDialogFragment.newInstance(), TAG_SELECTOR_FRAGMENT)
                .commit()
        }
    }

    companion object : ActivityCreator<ProfileSelectorActivityArguments>(ProfileSelectorActivity::class)
}

// Reads the onboarding flag from the arguments of the hosting ProfileSelectorActivity.
fun Fragment.isPartOfOnboardingFlow() =
    (requireActivity() as ProfileSelectorActivity).args.isPartOfOnboardingFlow
