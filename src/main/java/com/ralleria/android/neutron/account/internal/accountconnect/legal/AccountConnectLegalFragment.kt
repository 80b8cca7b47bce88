/*
 * Shows the account-connect legal screen: it inflates the data binding, gives the layout the view
 * model, and links that view model's events to the navigation controller. The view model is read
 * lazily from the injected factory, so it can only be used after injection has set the factory;
 * the first inflate is the first use.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.databinding.ViewDataBinding
import com.ralleria.android.neutron.account.databinding.AccountConnectLegalFragmentBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class AccountConnectLegalFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var accountConnectLegalViewModelFactory: ViewModelFactory<AccountConnectLegalViewModel>

    @Inject
    lateinit var navigationController: AccountConnectLegalNavigationController

    /**
     * This is fetched through ViewModelProviders with the fragment as owner, so later reads and
     * later view inflations get the same instance for as long as the fragment's ViewModelStore
     * keeps it.
     */
    private val viewModel: AccountConnectLegalViewModel by unsafeLazy {
        ViewModelProviders.of(this, accountConnectLegalViewModelFactory).get(AccountConnectLegalViewModel::class.java)
    }

    private var navigationObserved = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return AccountConnectLegalFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel

            // The fragment and its view model can outlive the view, so inflateBinding may run
            // again. Without this flag, each run would add another set of observers on the
            // fragment's lifecycle, and every event would navigate more than once.
            if (!navigationObserved) {
                navigationController.observe(viewModel)
                navigationObserved = true
            }
        }
    }

    companion object : FragmentCreator<Unit>(::AccountConnectLegalFragment)
}
