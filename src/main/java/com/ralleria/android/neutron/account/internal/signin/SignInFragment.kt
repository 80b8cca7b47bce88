/*
 * Hosts the sign-in screen with two view models built from field-injected factories, each created
 * lazily on first access. onCreate passes the sign-in view model to the navigation controller,
 * which observes its events, and starts page-view reporting. The inflated binding gets the same
 * sign-in view model, so the layout and navigation share one instance.
 */
package com.ralleria.android.neutron.account.internal.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.account.databinding.AccountFragmentSignInBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class SignInFragment : DataBindingFragment(), Injectable {

    companion object {
        fun newInstance() = SignInFragment()
    }

    @Inject
    lateinit var navigationController: SignInNavigationController

    @Inject
    lateinit var signInPageViewViewModelFactory: ViewModelFactory<SignInPageViewViewModel>

    @Inject
    lateinit var signInViewModelFactory: ViewModelFactory<SignInViewModel>

    /**
     * unsafeLazy defers creation until first use, which must come after the factory field is
     * injected. ViewModelProviders returns the instance kept for this fragment's scope, so later
     * calls do not rebuild it.
     */
    private val signInViewModel: SignInViewModel by unsafeLazy {
        ViewModelProviders.of(this, signInViewModelFactory)[SignInViewModel::class.java]
    }

    private val signInPageViewViewModel: SignInPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, signInPageViewViewModelFactory)[SignInPageViewViewModel::class.java]
    }

    /**
     * Both calls below read lazily built view models, so the injected factories must be set before
     * this body runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model acts as the navigation events publisher; the controller observes it
        // rather than the fragment.
        navigationController.observe(signInViewModel)
        signInPageViewViewModel.listenForPageView(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        // attachToParent is false, so adding the root view to the container is left to the caller
        // of inflateBinding.
        return AccountFragmentSignInBinding.inflate(inflater, container, false)
            .apply {
                viewModel = signInViewModel
            }
    }
}
