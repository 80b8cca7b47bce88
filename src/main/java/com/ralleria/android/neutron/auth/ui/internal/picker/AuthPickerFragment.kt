/*
 * Hosts the auth picker screen. Most view model factories come from a scope holder kept in this
 * fragment's ViewModelStore, and the flow view model comes from the activity's store. All view
 * models are bound to one layout, and their one-shot events are routed through navigation
 * controllers. onCreate registers lifecycle observers, restores login state and starts the
 * controllers; onSaveInstanceState and onActivityResult forward to the MVPD login view model.
 * Every property is built lazily on first read, so injection must be done before any of them is
 * touched.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthPickerBinding
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowStartConfig
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel
import com.ralleria.android.neutron.auth.ui.internal.AuthPickerViewModel
import com.ralleria.android.neutron.auth.ui.internal.AuthSeparatorViewModel
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentNavigationController
import com.ralleria.android.neutron.auth.ui.internal.AuthViewModelScopeHolder
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.legaltext.InAppPurchaseLegalTextViewModel
import com.ralleria.android.neutron.auth.ui.internal.searchmvpd.SearchMvpdActivity
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.getSuccessfulSignIn
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

/**
 * The picker: subscriptions to buy, and the top TV providers to sign in with ("view all" opens the
 * provider search). What happens after a sign-in comes from its [AuthPickerData].
 */
class AuthPickerFragment : DataBindingFragment(), Injectable {

    /**
     * The companion is this fragment's factory: FragmentCreator gets the constructor reference and
     * AuthPickerData as the argument type, which pickerData reads back with argument(this).
     */
    companion object : FragmentCreator<AuthPickerData>(::AuthPickerFragment) {
        /** Request code of the MVPD web login, as MvpdLoginViewModel's client sends it. */
        private const val MVPD_LOGIN_REQUEST_CODE = 18716
    }

    /**
     * Holds the legal-text view model, which inflateBinding sets as the layout's plain viewModel
     * variable.
     */
    @Inject
    lateinit var pickerViewModel: InAppPurchaseLegalTextViewModel

    @Inject
    lateinit var authFragmentNavigationController: AuthUiFragmentNavigationController

    @Inject
    lateinit var authPickerPageViewViewModelFactory: ViewModelFactory<AuthPickerPageViewViewModel>

    @Inject
    lateinit var authFlowViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>

    /**
     * Creates the scope holder, which then supplies the factories of most view models below.
     */
    @Inject
    internal lateinit var authViewModelScopeHolderFactory: AuthViewModelScopeHolder.Factory

    @Inject
    lateinit var authSearchNavigationController: AuthSearchNavigationController

    @Inject
    lateinit var authFlowStartConfig: AuthFlowStartConfig

    /**
     * Read from the fragment arguments on first use, which happens in onCreate when the
     * post-authorisation step is needed.
     */
    private val pickerData: AuthPickerData by unsafeLazy { argument(this) }

    private val scope: AuthViewModelScopeHolder by unsafeLazy {
        // Stored by class in this fragment's ViewModelStore, so the same holder, and with it the
        // same Dagger scope, comes back after a configuration change. The factory is used only
        // when no holder is stored yet.
        ViewModelProviders.of(this, authViewModelScopeHolderFactory).get(AuthViewModelScopeHolder::class.java)
    }

    /** Shared with the activity, which made it with the same start config. */
    private val authFlowViewModel: AuthFlowViewModel by unsafeLazy {
        // The Provider runs only if the activity's store has no AuthFlowViewModel yet; otherwise
        // the stored instance is returned and this fragment's start config is not used.
        ViewModelProviders.of(
            requireActivity(),
            ViewModelFactory(Provider { authFlowViewModelFactoryWrapper.factory.create(authFlowStartConfig) })
        ).get(AuthFlowViewModel::class.java)
    }

    private val mvpdLoginViewModel: MvpdLoginViewModel by unsafeLazy {
        // Reading this property also creates scope, since its factory comes from the holder.
        ViewModelProviders.of(this, scope.mvpdLoginViewModelFactory).get(MvpdLoginViewModel::class.java)
    }

    private val inAppPurchaseViewModel: InAppPurchaseViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.inAppPurchaseViewModelFactory).get(InAppPurchaseViewModel::class.java)
    }

    private val topMvpdViewModel: TopMvpdViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.topMvpdViewModelFactory).get(TopMvpdViewModel::class.java)
    }

    private val authPickerViewModel: AuthPickerViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.authPickerViewModelFactory).get(AuthPickerViewModel::class.java)
    }

    private val authPickerTextsViewModel: AuthPickerTextsViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.authPickerTextsViewModelFactory).get(AuthPickerTextsViewModel::class.java)
    }

    private val authSeparatorViewModel: AuthSeparatorViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.authSeparatorViewModelFactory).get(AuthSeparatorViewModel::class.java)
    }

    private val pageViewViewModel: AuthPickerPageViewViewModel by unsafeLazy {
        // Unlike the ones above, this factory is injected directly rather than taken from scope.
        ViewModelProviders.of(this, authPickerPageViewViewModelFactory).get(AuthPickerPageViewViewModel::class.java)
    }

    /**
     * Reading mvpdLoginViewModel in the first addObserver call creates scope and the login view
     * model here, so injection must be complete before onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models need this fragment's lifecycle: the login launches the provider's web
        // form from it, the purchases talk to the store while it is started.
        lifecycle.addObserver(mvpdLoginViewModel)
        lifecycle.addObserver(inAppPurchaseViewModel)
        // Login state is restored only on recreation; on a first start savedInstanceState is null
        // and the login view model keeps its initial state.
        if (savedInstanceState != null) {
            mvpdLoginViewModel.onRestoreInstanceState(savedInstanceState)
        }

        // The first read of pickerData parses the arguments. The same step goes to all three
        // controllers, so a login, a purchase or a search success ends the same way.
        val step = pickerData.postAuthorisationStep
        // Runs on every onCreate, including after a configuration change, when the view models are
        // reused but the fragment instance is new.
        authFragmentNavigationController.observe(mvpdLoginViewModel, step)
        authFragmentNavigationController.observe(inAppPurchaseViewModel, step)
        authSearchNavigationController.observe(topMvpdViewModel, step)
        pageViewViewModel.listenForPageView(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return FragmentAuthPickerBinding.inflate(inflater, container, false).apply {
            // With the view lifecycle owner set, LiveData-backed expressions update while the view
            // exists and stop observing when the view is destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            // errorViewModelDelegate is taken straight from the scope holder, not through a
            // ViewModelProvider.
            errorViewModel = scope.errorViewModelDelegate
            authPickerViewModel = this@AuthPickerFragment.authPickerViewModel
            authPickerTextsViewModel = this@AuthPickerFragment.authPickerTextsViewModel
            // This is the activity-wide instance, so the layout shows flow state shared with the
            // activity's other screens.
            authFlowViewModel = this@AuthPickerFragment.authFlowViewModel
            authSeparatorViewModel = this@AuthPickerFragment.authSeparatorViewModel
            inAppPurchaseViewModel = this@AuthPickerFragment.inAppPurchaseViewModel
            topMvpdViewModel = this@AuthPickerFragment.topMvpdViewModel
            mvpdLoginViewModel = this@AuthPickerFragment.mvpdLoginViewModel
            viewModel = pickerViewModel
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super and writes into the same bundle; onCreate reads it back from
        // savedInstanceState on recreation.
        mvpdLoginViewModel.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes get only the super call.
        when (requestCode) {
            // The request code is passed along unchanged with the result and intent.
            MVPD_LOGIN_REQUEST_CODE -> mvpdLoginViewModel.handleActivityResult(requestCode, resultCode, data)
            // A provider signed in from the search screen (opened for a result) is handed on
            // like one picked here.
            SearchMvpdActivity.SEARCH_MVPD_ACTIVITY_REQUEST_CODE ->
                if (resultCode == android.app.Activity.RESULT_OK && data != null) {
                    // Only RESULT_OK with a non-null intent is delivered, so a cancelled search or
                    // a missing intent leaves the picker as it is; the sign-in is read from the
                    // returned intent.
                    mvpdLoginViewModel.deliverAuthSuccess(data.getSuccessfulSignIn())
                }
        }
    }
}
