/*
 * Shows a profile button and opens the user profile selector when the button's view model asks for
 * it. Dagger injects a view model factory and a navigator. The view model is created lazily from
 * that factory the first time the binding is inflated. Binding inflation attaches the view model
 * and lifecycle to the layout and subscribes to the selector event. When that event fires,
 * navigateToSelector hands control to UserProfilesNavigator.
 */
package com.ralleria.android.neutron.userprofiles.integrationapi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfilesNavigator
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesButtonFragmentBinding
import com.ralleria.android.neutron.userprofiles.internal.ui.ProfileButtonViewModel
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class ProfileButtonFragment : DataBindingFragment(), Injectable {

    /**
     * Must be injected before the viewModel property is first read, because the lazy initializer
     * uses it.
     */
    @Inject
    internal lateinit var profileButtonViewModelFactory: ViewModelFactory<ProfileButtonViewModel>
    @Inject
    lateinit var userProfilesNavigator: UserProfilesNavigator

    /**
     * ViewModelProviders scopes the instance to this fragment, so it is reused for the fragment's
     * lifetime rather than rebuilt on each inflation.
     */
    private val viewModel: ProfileButtonViewModel by unsafeLazy {
        ViewModelProviders.of(this, profileButtonViewModelFactory).get(ProfileButtonViewModel::class.java)
    }

    /**
     * Passes false for attachToParent because the base fragment returns the binding root as the
     * view itself.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        UserProfilesButtonFragmentBinding.inflate(inflater, container, false).also { binding ->
            binding.viewModel = viewModel
            // Without a lifecycle owner, LiveData-backed expressions in the layout would not
            // refresh.
            binding.lifecycleOwner = this
            // Subscribes on every inflation, tied to this fragment's lifecycle.
            observeEmptyEvent(viewModel.showProfileSelectorEvent, ::navigateToSelector)
        }

    private fun navigateToSelector() {
        userProfilesNavigator.showUserProfilesSelector()
    }

    /**
     * Supplies the no-argument constructor to FragmentCreator, with Unit as its type argument.
     */
    companion object : FragmentCreator<Unit>(::ProfileButtonFragment)
}
