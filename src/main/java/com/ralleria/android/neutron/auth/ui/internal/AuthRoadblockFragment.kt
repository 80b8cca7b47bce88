/*
 * Runs the Get Started screen together with the MVPD login it can start. onCreate wires things in
 * a fixed order. First the login view-model joins the fragment lifecycle, both navigation
 * controllers subscribe, the GDPR event launches consent, and page views are tracked. After that,
 * login state is either restored or, on a fresh start with a code, a login begins. The binding
 * receives the roadblock view-model and the activity-shared AuthFlowViewModel. Only results
 * carrying the MVPD login request code reach the login view-model.
 */
package com.ralleria.android.neutron.auth.ui.internal

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.neutron.auth.ui.databinding.FragmentAuthRoadblockBinding
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.PostAuthorisationStep
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.utils.FragmentCreator
import com.ralleria.android.neutron.commons.utils.newInstance
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowViewModel
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import kotlinx.android.parcel.Parcelize
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Get Started screen (roadblock). Opened with an MVPD code, it goes straight into that
 * provider's login form. It also runs the GDPR consent flow when the app asks for it.
 */
internal class AuthRoadblockFragment : DataBindingFragment(), Injectable {

    /** The fragment argument: the provider whose login starts at once, or none. */
    @Parcelize
    data class Argument(val mvpdCode: String?) : Parcelable

    companion object : FragmentCreator<Argument>(::AuthRoadblockFragment) {
        /** Request code of the MVPD web login, as MvpdLoginViewModel's client sends it. */
        private const val MVPD_LOGIN_REQUEST_CODE = 18716

        /**
         * With the default null code, onCreate starts no login and the plain roadblock is shown.
         */
        fun newInstance(mvpdCode: String? = null): Fragment = newInstance(Argument(mvpdCode))
    }

    @Inject
    lateinit var gdprFactory: GdprFactory

    @Inject
    lateinit var gdprViewModelFactory: ViewModelFactory<GdprConsentFlowViewModel>

    @Inject
    lateinit var roadblockConfig: AuthRoadblockConfig

    @Inject
    lateinit var viewModel: AuthRoadblockViewModel

    @Inject
    lateinit var authFragmentNavigationController: AuthUiFragmentNavigationController

    @Inject
    lateinit var authRoadblockNavigationController: AuthRoadblockNavigationController

    @Inject
    lateinit var authViewModelScopeHolderFactory: AuthViewModelScopeHolder.Factory

    @Inject
    lateinit var pageViewViewModelFactory: ViewModelFactory<AuthUiPageViewViewModel>

    @Inject
    lateinit var authFlowViewModelFactoryWrapper: AssistedViewModelFactoryWrapper<AuthFlowViewModel.Factory>

    @Inject
    lateinit var authFlowStartConfig: AuthFlowStartConfig

    private val mvpdCode: String? by unsafeLazy { argument(this).mvpdCode }

    /**
     * The fragment's view-model store keeps the scope holder across configuration changes, and
     * with it the factory for the MVPD login view-model.
     */
    private val scope: AuthViewModelScopeHolder by unsafeLazy {
        ViewModelProviders.of(this, authViewModelScopeHolderFactory).get(AuthViewModelScopeHolder::class.java)
    }

    /**
     * The view-model is stored in this fragment's store, so the same instance comes back after a
     * configuration change. Process death is handled by the save and restore calls below.
     */
    private val mvpdLoginViewModel: MvpdLoginViewModel by unsafeLazy {
        ViewModelProviders.of(this, scope.mvpdLoginViewModelFactory).get(MvpdLoginViewModel::class.java)
    }

    /** Shared with the activity, which made it with the same start config. */
    private val authFlowViewModel: AuthFlowViewModel by unsafeLazy {
        // Keying on the activity returns the instance already in the activity's store. The
        // Provider runs only if no instance exists yet.
        ViewModelProviders.of(
            requireActivity(),
            ViewModelFactory(Provider { authFlowViewModelFactoryWrapper.factory.create(authFlowStartConfig) })
        ).get(AuthFlowViewModel::class.java)
    }

    private val gdprViewModel: GdprConsentFlowViewModel by unsafeLazy {
        ViewModelProviders.of(this, gdprViewModelFactory).get(GdprConsentFlowViewModel::class.java)
    }

    private val pageViewViewModel: AuthUiPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, pageViewViewModelFactory).get(AuthUiPageViewViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This compiles only because MvpdLoginViewModel is a LifecycleObserver, and from here on
        // it receives this fragment's lifecycle events.
        lifecycle.addObserver(mvpdLoginViewModel)
        authRoadblockNavigationController.observe(viewModel)
        // PostAuthorisationStep.from turns the start config's returnSuccessfulAuthResult flag into
        // the step that login navigation uses after sign-in.
        authFragmentNavigationController.observe(
            mvpdLoginViewModel,
            PostAuthorisationStep.from(authFlowStartConfig.returnSuccessfulAuthResult)
        )
        // The consent flow runs against the activity. Its two outcomes are reported back to the
        // GDPR view-model through method references.
        observeEmptyEvent(gdprViewModel.startConsentFlow) {
            gdprFactory.create(requireActivity(), gdprViewModel::onConsentUpdated, gdprViewModel::onNoticeSkipped)
                .startConsentFlow()
        }
        pageViewViewModel.listenForPageView(this)

        // A non-null bundle means the fragment is being recreated. Login state then comes back
        // from what onSaveInstanceState wrote, instead of starting over.
        if (savedInstanceState != null) {
            mvpdLoginViewModel.onRestoreInstanceState(savedInstanceState)
        } else {
            // Only on the first start: a recreated screen already went to the provider's form.
            mvpdCode?.let { mvpdLoginViewModel.loginWithMvpd(MvpdData(it)) }
        }
    }

    /**
     * The layout reads both view-models, so both must be set before the binding is returned. This
     * is the first read of authFlowViewModel, which fetches or creates it in the activity's store.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return FragmentAuthRoadblockBinding.inflate(inflater, container, false).apply {
            viewModel = this@AuthRoadblockFragment.viewModel
            authFlowViewModel = this@AuthRoadblockFragment.authFlowViewModel
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The login view-model writes into the same bundle right after the fragment's own save,
        // and onCreate later restores from that bundle.
        super.onSaveInstanceState(outState)
        mvpdLoginViewModel.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of any other request are left alone, and the request code is passed through
        // unchanged.
        if (requestCode == MVPD_LOGIN_REQUEST_CODE) {
            mvpdLoginViewModel.handleActivityResult(requestCode, resultCode, data)
        }
    }
}
