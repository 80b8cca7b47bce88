/*
 * Inflates the account-connect entry layout and gives it a lazily created view model. On the first
 * inflation only, it hands that view model to the navigation controller, so its click events turn
 * into navigation.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding
import com.ralleria.android.neutron.account.databinding.AccountConnectMainFragmentBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

/**
 * Entry screen of AccountConnectActivity.
 */
class AccountConnectMainFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var accountConnectMainViewModelFactory: ViewModelFactory<AccountConnectMainViewModel>

    @Inject
    lateinit var navigationController: AccountConnectMainNavigationController

    /**
     * Created on first access through the injected factory, so it must not be read before
     * injection; later reads return the same instance.
     */
    private val viewModel: AccountConnectMainViewModel by unsafeLazy {
        ViewModelProviders.of(this, accountConnectMainViewModelFactory).get(AccountConnectMainViewModel::class.java)
    }

    private var navigationObserved = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return AccountConnectMainFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // The view can be inflated again while the fragment lives, and the controller observes
            // with the fragment itself as owner. A second call would add duplicate observers and
            // navigate twice per event.
            if (!navigationObserved) {
                navigationController.observe(viewModel)
                navigationObserved = true
            }
        }
    }

    companion object : FragmentCreator<Unit>(::AccountConnectMainFragment)
}
