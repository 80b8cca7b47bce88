/*
 * Hosts the content search screen on top of the shared search activity, tying injected
 * collaborators to view models obtained through ViewModelProviders. A scope-holder view model
 * supplies the factories for the search and page-view view models, so both lazy properties read it
 * first and must not be touched before injection fills the factory field. On creation the
 * navigation controller observes the search view model, page views are tracked and the cast mini
 * controller is inflated.
 */
package com.ralleria.android.neutron.search.content.internal

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator
import com.ralleria.android.neutron.search.content.BR
import com.ralleria.android.neutron.search.content.R
import com.ralleria.android.neutron.search.content.internal.dagger.SearchViewModelScopeHolder
import com.ralleria.android.neutron.search.content.internal.reporting.SearchReporter
import com.ralleria.android.neutron.search.internal.SearchActivity
import com.ralleria.android.neutron.search.internal.SearchResultsNavigationController
import com.quadafen.playplex.utils.unsafeLazy

import javax.inject.Inject

class SearchContentActivity : SearchActivity() {

    companion object : ActivityCreator<Unit>(SearchContentActivity::class)

    @Inject
    lateinit var neutronCastMiniCastControllerInflater: NeutronCastMiniControllerInflator

    @Inject
    lateinit var reporter: SearchReporter

    @Inject
    lateinit var searchResultsNavigationController: SearchResultsNavigationController

    @Inject
    lateinit var searchViewModelScopeHolderFactory: SearchViewModelScopeHolder.Factory

    /**
     * ViewModelProviders keeps this holder in the activity's view-model store, so the factories it
     * carries outlive configuration changes.
     */
    private val searchViewModelScope by unsafeLazy {
        ViewModelProviders.of(this, searchViewModelScopeHolderFactory).get(SearchViewModelScopeHolder::class.java)
    }

    override val searchGenericViewModel by unsafeLazy {
        ViewModelProviders.of(this, searchViewModelScope.searchViewModelFactory).get(SearchViewModel::class.java)
    }

    override val searchResultsResId = R.layout.search_content_view

    private val pageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, searchViewModelScope.searchPageViewViewModelFactory).get(
            SearchScreenPageViewViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchResultsNavigationController.observe(searchGenericViewModel)
        pageViewViewModel.listenForPageView(this)
        neutronCastMiniCastControllerInflater.inflate(this)
    }

    /**
     * Binds the same search view model into the results layout and sets the activity as lifecycle
     * owner, so LiveData-backed bindings update.
     */
    override fun onSearchResultsBindingCreated(binding: ViewDataBinding) {
        binding.setVariable(BR.viewModel, searchGenericViewModel)
        binding.lifecycleOwner = this
    }

    /**
     * The press is reported, then handed to the view model; super is not called, so the view model
     * decides what going back means.
     */
    override fun onBackPressed() {
        reporter.onBackPressed()
        searchGenericViewModel.onBackPressed()
    }
}
