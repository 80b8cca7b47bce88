/*
 * Dialog fragment that shows one legal policy inside the privacy menu, with a navbar for back and
 * close. Dagger injects three factories, and the two view models are built lazily from them,
 * scoped to this fragment. In onCreate, navbar events are wired to a phone navigator and the
 * policy named in the arguments is requested. In onCreateView, both view models are bound to the
 * layout.
 */
package com.ralleria.android.neutron.privacy.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentViewModel
import com.ralleria.android.neutron.commons.ui.ImmersiveDialogFragment
import com.ralleria.android.neutron.commons.utils.DialogFragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.privacy.R
import com.ralleria.android.neutron.privacy.databinding.FragmentPrivacyMenuContentBinding
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class PrivacyMenuContentFragment : ImmersiveDialogFragment(), Injectable {

    companion object : DialogFragmentCreator<PrivacyMenuContentFragmentInfo>(::PrivacyMenuContentFragment)

    @Inject
    lateinit var navbarViewModelFactory: ViewModelFactory<PrivacyMenuNavbarViewModel>
    @Inject
    lateinit var contentViewModelFactory: ViewModelFactory<LegalDocumentViewModel>
    @Inject
    lateinit var privacyMenuContentNavigationControllerFactory: PrivacyMenuContentNavigationControllerFactory

    /**
     * unsafeLazy delays creation until first use, which comes after injection. Earlier access
     * would read an uninitialised lateinit factory.
     */
    private val navigationViewModel: PrivacyMenuNavbarViewModel by unsafeLazy {
        ViewModelProviders.of(this, navbarViewModelFactory).get(PrivacyMenuNavbarViewModel::class.java)
    }
    private val contentViewModel: LegalDocumentViewModel by unsafeLazy {
        ViewModelProviders.of(this, contentViewModelFactory).get(LegalDocumentViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Privacy)
        // Passing parentFragmentManager makes the navigator act on the manager that hosts this
        // fragment, not on this fragment's child manager.
        privacyMenuContentNavigationControllerFactory.create(parentFragmentManager)
            .observe(this, navigationViewModel)
        // The infix to pairs the policy type with null, giving the Pair form that showPolicy
        // takes.
        contentViewModel.showPolicy(argument(this).policyType.to(null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPrivacyMenuContentBinding.inflate(inflater, container, false)
        // On the first screen of the flow there is no earlier menu screen, so the back button is
        // hidden.
        navigationViewModel.setBackButtonVisible(!argument(this).firstFragmentInPrivacyMenuFlow)
        binding.navigationViewModel = navigationViewModel
        binding.contentViewModel = contentViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        return binding.root
    }
}
