/*
 * Shows the selector content. The fragment builds its view model through an assisted factory,
 * passing the injected error delegate and the host activity's onboarding flag. It registers the
 * view model as a lifecycle observer, binds it to the layout, and opens the home screen when the
 * view model's close event fires.
 */
package com.ralleria.android.neutron.userprofiles.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator
import com.ralleria.android.neutron.userprofiles.databinding.UserProfilesSelectorFragmentBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import javax.inject.Provider

class ProfileSelectorDialogFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var assistedViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<ProfileSelectorViewModel.Factory>

    @Inject
    lateinit var errorViewModelDelegate: ErrorViewModelDelegate

    @Inject
    lateinit var homeScreenNavigator: HomeScreenNavigator

    /**
     * Evaluated on first access in onCreate, after injection has filled the lateinit fields and
     * while the fragment is attached, which isPartOfOnboardingFlow needs.
     */
    private val profileSelectorViewModel: ProfileSelectorViewModel by unsafeLazy {
        // The Provider runs only when the fragment's ViewModelStore has no
        // ProfileSelectorViewModel yet. After recreation the retained instance keeps the flag and
        // delegate it was first built with.
        val factory = ViewModelFactory(Provider {
            assistedViewModelFactoryWrapper.factory.create(errorViewModelDelegate, isPartOfOnboardingFlow())
        })
        ViewModelProviders.of(this, factory)[ProfileSelectorViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the observer during onCreate still delivers ON_CREATE, so the view model reports
        // the page once for every fragment instance created, including recreated ones.
        lifecycle.addObserver(profileSelectorViewModel)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {

        // Every close event, whether from a successful change or from an onboarding account with
        // no sub-profiles, leads to the home screen with a null argument.
        observeEmptyEvent(profileSelectorViewModel.selectorCloseEvent) {
            homeScreenNavigator.showHomeScreen(null)
        }

        return UserProfilesSelectorFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = profileSelectorViewModel
        }
    }

    companion object : FragmentCreator<Unit>({ ProfileSelectorDialogFragment() })
}
