/*
 * Hosts the sign-up screen. It inflates a data-bound layout tied to the sign-up view model, gives
 * that view model to the navigation controller as its event source, and starts page-view
 * reporting. Both view models are built lazily from injected factories, so injection must finish
 * before onCreate reads them.
 */
package com.ralleria.android.neutron.account.internal.signup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.account.databinding.AccountFragmentSignUpBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class SignUpFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var navigationController: SignUpNavigationController

    @Inject
    lateinit var signUpPageViewViewModelFactory: ViewModelFactory<SignUpPageViewViewModel>

    @Inject
    lateinit var signUpViewModelFactory: ViewModelFactory<SignUpViewModel>

    /**
     * Scoped to this fragment; reading it before the factory is injected fails on the lateinit
     * property.
     */
    private val signUpViewModel by unsafeLazy {
        ViewModelProviders.of(this, signUpViewModelFactory).get(SignUpViewModel::class.java)
    }

    private val signUpPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, signUpPageViewViewModelFactory).get(SignUpPageViewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, once per fragment instance, links each navigation event of the view
        // model to a navigator call.
        navigationController.observe(signUpViewModel)
        signUpPageViewViewModel.listenForPageView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a link movement method, link spans in the legal text would show but would not
        // respond to taps.
        requireView().findViewById<TextView>(R.id.legalText).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // attachToParent is false because the fragment framework adds the returned root view
        // itself.
        return AccountFragmentSignUpBinding.inflate(inflater, container, false)
            .apply {
                viewModel = signUpViewModel
            }
    }

    companion object {
        fun newInstance() = SignUpFragment()
    }
}
