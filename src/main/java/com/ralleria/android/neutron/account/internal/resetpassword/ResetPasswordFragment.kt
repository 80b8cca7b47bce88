/*
 * Shows the reset-password screen through data binding and hands its view model to an injected
 * navigation controller. The view model is created lazily from the injected factory, so it must
 * not be touched before injection runs. onCreate then subscribes the controller, and the inflated
 * binding gets both the view model and its error view model.
 */
package com.ralleria.android.neutron.account.internal.resetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.account.databinding.AccountFragmentResetPasswordBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class ResetPasswordFragment : DataBindingFragment(), Injectable {
    companion object {
        fun newInstance(): ResetPasswordFragment = ResetPasswordFragment()
    }

    @Inject
    lateinit var controller: ResetPasswordFragmentNavigationController

    @Inject
    lateinit var resetPasswordViewModelFactory: ViewModelFactory<ResetPasswordViewModel>

    private val resetPasswordViewModel by unsafeLazy {
        ViewModelProviders.of(this, resetPasswordViewModelFactory).get(ResetPasswordViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate rather than when the view is created means the observers are
        // registered once per fragment instance.
        controller.observe(resetPasswordViewModel)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return AccountFragmentResetPasswordBinding.inflate(inflater, container, false).apply {
            errorViewModel = resetPasswordViewModel.errorViewModel
            viewModel = resetPasswordViewModel
        }
    }
}
