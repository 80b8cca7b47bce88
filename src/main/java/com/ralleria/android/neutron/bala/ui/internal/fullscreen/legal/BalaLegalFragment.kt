/*
 * Shows the legal screen in a data-bound layout, wiring four view models into the binding and
 * letting the navigation controller observe the documents view model from onCreate. The accept
 * view model comes from the activity's store, so it is shared across that activity. The documents
 * and version view models are kept per fragment. The documents view model is built with the host's
 * legalScreenMode, so the fragment must sit in a BalaActivity. Every view model is created lazily,
 * on its first read in onCreate or inflateBinding.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.sybenia.android.neutron.legal.viewmodels.BalaAcceptViewModel
import com.sybenia.android.neutron.legal.viewmodels.BalaLegalDocumentsViewModel
import com.sybenia.android.neutron.legal.viewmodels.LegalDocumentsSectionViewModelAdapter
import com.ralleria.android.neutron.bala.ui.databinding.BalaLegalFragmentBinding
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.BalaActivity
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy

import javax.inject.Inject
import javax.inject.Provider

class BalaLegalFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var balaAcceptViewModelFactory: ViewModelFactory<BalaAcceptViewModel>

    @Inject
    lateinit var balaLegalDocumentsModelFactory: AssistedViewModelFactoryWrapper<BalaLegalDocumentsViewModel.Factory>

    @Inject
    lateinit var legalNavigationController: BalaLegalNavigationController

    @Inject
    lateinit var versionViewModelFactory: ViewModelFactory<VersionViewModel>

    /**
     * Reading each lazy property here fetches or creates its view model; the accept and version
     * ones are first requested only at this point.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        BalaLegalFragmentBinding.inflate(inflater, container, false).apply {
            acceptViewModel = balaAcceptViewModel
            documentsViewModel = balaLegalDocumentsViewModel
            // The adapter wraps the same documents instance that the binding receives, so both
            // work on one state.
            legalViewModelAdapter = LegalDocumentsSectionViewModelAdapter(balaLegalDocumentsViewModel)
            versionViewModel = this@BalaLegalFragment.versionViewModel
        }

    private val balaAcceptViewModel by unsafeLazy {
        ViewModelProviders.of(requireActivity(),
            balaAcceptViewModelFactory).get(BalaAcceptViewModel::class.java)
    }

    // Scoped to this fragment, unlike balaAcceptViewModel which is shared through the activity
    private val balaLegalDocumentsViewModel by unsafeLazy {
        val legalDocumentsViewModelFactory = ViewModelFactory(Provider {
            // Reads legalScreenMode from the host once, and only when the fragment's store has no
            // instance yet; a host that is not a BalaActivity, or a null activity, makes the cast
            // throw.
            balaLegalDocumentsModelFactory.factory.create((activity as BalaActivity).legalScreenMode)
        })
        ViewModelProviders.of(this, legalDocumentsViewModelFactory)
            .get(BalaLegalDocumentsViewModel::class.java)
    }

    private val versionViewModel by unsafeLazy {
        ViewModelProviders.of(this, versionViewModelFactory).get(VersionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment instance in onCreate, and this first read creates the documents
        // view model.
        legalNavigationController.observe(balaLegalDocumentsViewModel)
    }

    companion object : FragmentCreator<Unit>(::BalaLegalFragment)
}
