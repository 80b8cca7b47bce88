/*
 * Hosts the change-password screen. It inflates a data binding wired to ChangePasswordViewModel
 * and its error view model. It also hands that view model and an activity-scoped success view
 * model to the navigation controller, which then handles back and process events.
 */
package com.ralleria.android.neutron.account.internal.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.ralleria.android.neutron.account.databinding.AccountFragmentChangePasswordBinding
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy

import javax.inject.Inject

class ChangePasswordFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var accountDetailsSuccessesViewModelFactory:
        ViewModelFactory<AccountDetailsSuccessesViewModel>

    @Inject
    lateinit var changePasswordViewModelFactory: ViewModelFactory<ChangePasswordViewModel>

    @Inject
    lateinit var controller: ChangePasswordFragmentNavigationController

    /**
     * The lazy delegate defers this lookup until first use. At construction the lateinit factory
     * is not yet assigned, so reading it then would throw.
     */
    private val changePasswordViewModel by unsafeLazy {
        ViewModelProviders.of(this, changePasswordViewModelFactory)
            .get(ChangePasswordViewModel::class.java)
    }

    // Shared with the hosting activity so success signals outlive this fragment
    private val accountDetailsSuccessesViewModel by unsafeLazy {
        ViewModelProviders.of(requireActivity(), accountDetailsSuccessesViewModelFactory)
            .get(AccountDetailsSuccessesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the observers are attached once per fragment instance rather
        // than on every view inflation. The view model is passed in as the navigation events
        // publisher.
        controller.observe(changePasswordViewModel, accountDetailsSuccessesViewModel)
    }

    /**
     * Passing false leaves the inflated root unattached to container. Both binding variables are
     * set before the binding is returned.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AccountFragmentChangePasswordBinding.inflate(inflater, container, false).apply {
        errorViewModel = changePasswordViewModel.errorViewModel
        viewModel = changePasswordViewModel
    }

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }
}
