/*
 * Hosts the main legal screen and binds an accept view model and a review-updates view model into
 * its layout. The view model factories and the navigation controller arrive by injection, and each
 * view model is created lazily on first access. onCreate connects the review-updates model's
 * events to the navigation controller, and inflateBinding hands both models to the generated
 * binding.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel
import com.sybenia.android.neutron.legal.viewmodels.BalaReviewUpdatesViewModel
import com.ralleria.android.neutron.bala.ui.databinding.BalaMainFragmentBinding
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject

class BalaMainFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var balaAcceptViewModelFactory: ViewModelFactory<BalaAcceptViewModel>

    @Inject
    lateinit var balaReviewUpdatesViewModelFactory: ViewModelFactory<BalaReviewUpdatesViewModel>

    @Inject
    lateinit var mainNavigationController: BalaMainNavigationController

    // Scoped to the activity so the accept state is shared across screens
    private val balaAcceptViewModel by unsafeLazy {
        ViewModelProviders.of(
            requireActivity(),
            balaAcceptViewModelFactory
        ).get(BalaAcceptViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so the review-updates state belongs to this screen alone.
     */
    private val balaReviewUpdatesViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            balaReviewUpdatesViewModelFactory
        ).get(BalaReviewUpdatesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy property here creates the view model through the injected factory, so
        // injection must already be done when onCreate runs.
        mainNavigationController.observe(balaReviewUpdatesViewModel)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        return BalaMainFragmentBinding.inflate(inflater, container, false).also {
            it.acceptViewModel = balaAcceptViewModel
            it.reviewUpdatesViewModel = balaReviewUpdatesViewModel
        }
    }

    companion object {
        /**
         * Takes no arguments, because every dependency comes from injection.
         */
        fun newInstance() = BalaMainFragment()
    }
}
