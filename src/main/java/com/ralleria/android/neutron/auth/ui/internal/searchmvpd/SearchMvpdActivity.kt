/*
 * Shows a search screen for TV providers on top of the shared search screen and wires in login
 * handling. Injected fields must be set before any lazy view model is read, because the scope
 * holder is built from an injected factory and supplies the factories for both the search and
 * login view models. The launch argument sets the orientation behaviour and the post-authorisation
 * step handed to the navigation controller. The login view model follows the activity lifecycle,
 * saves and restores its state in the activity bundle and receives activity results.
 */
package com.ralleria.android.neutron.auth.ui.internal.searchmvpd

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.BR
import com.ralleria.android.neutron.auth.ui.R
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.commons.navigation.UiBackNavigator
import com.ralleria.android.neutron.commons.utils.ActivityCreator
import com.ralleria.android.neutron.commons.utils.HasAndroidInjectorProperty
import com.ralleria.android.neutron.search.internal.SearchActivity
import com.quadafen.playplex.utils.unsafeLazy
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

class SearchMvpdActivity : SearchActivity(), HasAndroidInjectorProperty {

    /**
     * The companion serves as this activity's creator, typed by SearchMvpdActivityArgument, and
     * also holds this screen's own request code.
     */
    companion object : ActivityCreator<SearchMvpdActivityArgument>(SearchMvpdActivity::class) {
        const val SEARCH_MVPD_ACTIVITY_REQUEST_CODE = 18717
    }

    @Inject
    override lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var searchMvpdViewModelScopeHolderFactory: SearchMvpdViewModelScopeHolder.Factory

    @Inject
    lateinit var searchMvpdNavigationController: SearchMvpdNavigationController

    @Inject
    lateinit var uiBackNavigator: UiBackNavigator

    /**
     * This is read from the launch argument, so it can only be read once that argument is
     * available.
     */
    override val isRespectingOrientationConfig: Boolean by lazy { searchMvpdActivityArgument.isRespectingOrientationConfig }

    private val searchMvpdActivityArgument: SearchMvpdActivityArgument by unsafeLazy { argument }

    /**
     * Obtaining the holder through ViewModelProviders keeps one instance across configuration
     * changes, and both view models below take their factories from it, so either one's first read
     * creates the holder.
     */
    val searchMvpdViewModelScope: SearchMvpdViewModelScopeHolder by unsafeLazy {
        ViewModelProviders.of(this, searchMvpdViewModelScopeHolderFactory)
            .get(SearchMvpdViewModelScopeHolder::class.java)
    }

    private val mvpdLoginViewModel: MvpdLoginViewModel by unsafeLazy {
        ViewModelProviders.of(this, searchMvpdViewModelScope.mvpdLoginViewModelFactory)
            .get(MvpdLoginViewModel::class.java)
    }

    override val searchResultsResId = R.layout.search_providers_view

    override val searchGenericViewModel: SearchMvpdViewModel by unsafeLazy {
        ViewModelProviders.of(
            this,
            searchMvpdViewModelScope.searchMvpdViewModelFactory
        )
            .get(SearchMvpdViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // As a lifecycle observer, the login view model receives the activity's lifecycle events
        // from here on.
        lifecycle.addObserver(mvpdLoginViewModel)

        // Navigation reacts to the search view model's events and is given the step to take after
        // authorisation, as taken from the launch argument.
        searchMvpdNavigationController.observe(
            searchGenericViewModel,
            searchMvpdActivityArgument.postAuthorisationStep
        )

        // Each clear-focus event drops focus from whichever view holds it, and does nothing if no
        // view is focused.
        observeEmptyEvent(searchGenericViewModel.clearCurrentFocus) { currentFocus?.clearFocus() }

        // A bundle is only present when the activity is recreated, so login state is restored only
        // then, never on first launch.
        if (savedInstanceState != null) {
            mvpdLoginViewModel.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onSearchResultsBindingCreated(binding: ViewDataBinding) {
        binding.setVariable(BR.viewModel, searchGenericViewModel)
        binding.setVariable(BR.mvpdLoginViewModel, mvpdLoginViewModel)
        // With a lifecycle owner set, LiveData bound in the layout updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this)
    }

    override fun onBackPressed() {
        // Back presses go to the injected navigator and never to the default handling, so closing
        // the screen depends on that navigator.
        uiBackNavigator.navigateBack()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Login state is written after the base class has saved its own, into the same bundle that
        // onCreate later reads.
        mvpdLoginViewModel.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the MVPD login request are forwarded to the login view model
        if (requestCode == 18716) {
            mvpdLoginViewModel.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
