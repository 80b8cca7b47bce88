/*
 * Shows a legal policy document in a data-bound fragment. newInstance puts the policy type and an
 * optional policy into the arguments. onCreate connects the navigation controller to the view
 * model and then passes it both values as a pair. inflateBinding binds the layout to that same
 * view model. The view model is built lazily from the injected factory, so both injected fields
 * must be set before onCreate reads them.
 */
package com.ralleria.android.neutron.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.arguments
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.settings.databinding.FragmentLegalBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.domain.model.Policy
import com.quadafen.playplex.domain.model.PolicyType
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class LegalFragment : DataBindingFragment(), Injectable {

    companion object {
        private const val EXTRA_POLICY_TYPE = "extra_policy_type"
        private const val EXTRA_POLICY = "extra_policy"

        fun newInstance(policyType: PolicyType, policy: Policy?) = LegalFragment().arguments {
            putParcelable(EXTRA_POLICY_TYPE, policyType)
            // A null policy leaves its key out of the bundle, so the getParcelable call in
            // onCreate returns null for it.
            if (policy != null) {
                putParcelable(EXTRA_POLICY, policy)
            }
        }
    }

    @Inject lateinit var navigationController: LegalNavigationController
    @Inject lateinit var viewModelFactory: ViewModelFactory<LegalDocumentViewModel>
    /**
     * The instance is scoped to this fragment through ViewModelProviders. It is first accessed in
     * onCreate.
     */
    private val viewModel: LegalDocumentViewModel by unsafeLazy {
        ViewModelProviders.of(this, viewModelFactory).get(LegalDocumentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationController.observe(viewModel)
        // The policy type must be in the arguments, or the !! throws. The policy may be null,
        // which matches newInstance.
        viewModel.showPolicy(
            requireArguments().getParcelable<PolicyType>(EXTRA_POLICY_TYPE)!! to requireArguments().getParcelable(
                EXTRA_POLICY
            )
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        return FragmentLegalBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@LegalFragment.viewModel
        }
    }
}
