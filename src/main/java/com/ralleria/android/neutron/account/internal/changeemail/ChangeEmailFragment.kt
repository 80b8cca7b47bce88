/*
 * Runs the change-email screen. It creates two view models on first use: one scoped to this
 * fragment and one shared with the host activity. In onCreate it hands both to the navigation
 * controller, and it binds the inflated layout to the fragment-scoped model. Both lazies read
 * injected factories, so injection must complete before either is first touched.
 */
package com.ralleria.android.neutron.account.internal.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.account.databinding.AccountFragmentChangeEmailBinding
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class ChangeEmailFragment : DataBindingFragment(), Injectable {

    companion object {
        fun newInstance() = ChangeEmailFragment()
    }

    @Inject
    lateinit var changeEmailViewModelFactory: ViewModelFactory<ChangeEmailViewModel>

    @Inject
    lateinit var accountDetailsSuccessesViewModelFactory: ViewModelFactory<AccountDetailsSuccessesViewModel>

    @Inject
    lateinit var controller: ChangeEmailFragmentNavigationController

    /**
     * Scoped to this fragment, so the layout binding and the navigation controller see the same
     * instance.
     */
    private val changeEmailViewModel by unsafeLazy {
        ViewModelProviders.of(this, changeEmailViewModelFactory)
            .get(ChangeEmailViewModel::class.java)
    }

    /**
     * Scoped to the activity, so any component fetching this type from the same activity gets this
     * instance, including after this fragment is gone.
     */
    private val accountDetailsSuccessesViewModel by unsafeLazy {
        ViewModelProviders.of(requireActivity(), accountDetailsSuccessesViewModelFactory)
            .get(AccountDetailsSuccessesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call first touches both lazies, which creates the view models; the lateinit
        // factories must already be injected or access throws.
        controller.observe(changeEmailViewModel, accountDetailsSuccessesViewModel)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding =
        AccountFragmentChangeEmailBinding.inflate(inflater, container, false).apply {
            // The error state comes from the same view model the layout binds as its main model,
            // so both reflect one source.
            errorViewModel = changeEmailViewModel.errorViewModel
            viewModel = changeEmailViewModel
        }
}
