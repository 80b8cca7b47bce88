/*
 * Hosts the winback screen through data binding. The view model is built lazily by
 * WinbackSubscriptionViewModelLoader; onCreate registers it as a lifecycle observer and hands it
 * to the navigation controller. The screen data is read from the hosting activity on every access.
 * requireActivity throws if the fragment is detached, the cast throws ClassCastException in any
 * activity other than AuthUiActivity, and requireNotNull throws IllegalArgumentException when the
 * start config has no winback data.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.ralleria.android.neutron.auth.ui.databinding.WinbackSubscriptionFragmentBinding
import com.ralleria.android.neutron.auth.ui.internal.AuthUiActivity
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.modulesapi.auth.usecase.WinbackSubscriptionScreenData
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

/**
 * The winback offer, shown by AuthUiActivity when its flow starts with winback data: subscribe,
 * or skip (after a confirmation), sign in or sign out.
 */
class WinbackSubscriptionFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var navigationController: WinbackSubscriptionNavigationController

    @Inject
    internal lateinit var viewModelFactoryWrapper: AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory>

    /** The data the activity's flow was started with. */
    internal val winbackSubscriptionScreenData: WinbackSubscriptionScreenData
        get() = requireNotNull((requireActivity() as AuthUiActivity).authFlowStartConfig.winbackSubscriptionScreenData)

    /**
     * The loader is given this fragment twice and returns the view model; its first read is in
     * onCreate.
     */
    private val viewModel: WinbackSubscriptionViewModel by unsafeLazy { WinbackSubscriptionViewModelLoader(this, this).invoke() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering reads the lazy property, so the view model is created here, after injection.
        lifecycle.addObserver(viewModel)
        // Runs on every onCreate, so a recreated fragment observes the view model again.
        navigationController.observe(viewModel)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return WinbackSubscriptionFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@WinbackSubscriptionFragment.viewModel
        }
    }
}
