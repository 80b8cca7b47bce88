/*
 * Hosts the navbar. The data-bound layout gets the view model, and the injected controller turns
 * that view model's events into navigation.
 */
package com.ralleria.android.neutron.navbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.navbar.databinding.NavbarBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class NavbarFragment : DataBindingFragment(), Injectable {
    /**
     * The view model is created lazily, on first access, because viewModelFactory is only injected
     * after construction. Reading it before injection would fail on the lateinit field.
     */
    private val viewModel: NavbarViewModel by unsafeLazy {
        ViewModelProviders.of(this, viewModelFactory).get(NavbarViewModel::class.java)
    }
    @Inject
    internal lateinit var navbarNavigationController: NavbarNavigationController
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory<NavbarViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The events are wired in onCreate, so navigation handling is registered once per fragment
        // instance, before the layout is inflated.
        navbarNavigationController.observe(viewModel)
    }

    /**
     * The same view model instance is bound here, so clicks in the layout raise the events
     * observed in onCreate.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            NavbarBinding.inflate(inflater, container, false).apply { this.viewModel = this@NavbarFragment.viewModel }
}
