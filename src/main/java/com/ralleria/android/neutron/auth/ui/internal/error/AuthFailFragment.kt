/*
 * Shows the auth failure screen through data binding. The view model is field-injected before the
 * binding is inflated, then set on the binding so the layout reads its texts and actions from it.
 */
package com.ralleria.android.neutron.auth.ui.internal.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthFailBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.quadafen.playplex.dagger.Injectable
import javax.inject.Inject

/**
 * Tells why a sign-in or purchase failed (its [AuthFailData] picks the texts); back returns to the
 * screen it came from.
 */
class AuthFailFragment : DataBindingFragment(), Injectable {

    /**
     * The companion is the fragment's factory: FragmentCreator is given the constructor reference
     * and AuthFailData as the argument type.
     */
    companion object : FragmentCreator<AuthFailData>(::AuthFailFragment)

    @Inject
    lateinit var viewModel: AuthFailViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return FragmentAuthFailBinding.inflate(inflater, container, false).apply {
            // viewModel must already be injected here, because reading an unset lateinit property
            // throws UninitializedPropertyAccessException.
            viewModel = this@AuthFailFragment.viewModel
        }
    }
}
