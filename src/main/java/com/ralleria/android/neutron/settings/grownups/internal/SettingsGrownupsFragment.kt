/*
 * Runs the grown-ups settings screen by creating several view models scoped to this fragment,
 * binding them into one data-binding layout and connecting navigation controllers to their events.
 * onCreate registers lifecycle observers and starts navigation observation before any view exists.
 * inflateBinding then hands the same lazily cached instances to the layout, so the controllers and
 * the views share them. onViewCreated can scroll to the legal section, onActivityResult sends two
 * request codes back into the sign-in and authentication flows, and onDestroy calls destroy on the
 * settings navigation controller.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.getSuccessfulSignIn
import com.ralleria.android.neutron.modulesapi.chromecast.NeutronCastMiniControllerInflator
import com.ralleria.android.neutron.modulesapi.common.BadgeViewModel
import com.ralleria.android.neutron.modulesapi.parentgate.AuthFlowData
import com.ralleria.android.neutron.modulesapi.settings.PolicyTitlesViewModel
import com.ralleria.android.neutron.settings.BR
import com.ralleria.android.neutron.settings.grownups.R
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactory
import com.ralleria.android.neutron.settings.grownups.databinding.FragmentSettingsGrownupsBinding
import com.ralleria.android.neutron.settings.grownups.internal.account.AccountDetailsSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.downloads.DownloadsSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.provider.AccountDetailsFragmentNavigationController
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

class SettingsGrownupsFragment : DataBindingFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SettingsGrownupsViewModel>

    @Inject
    lateinit var accountDetailsSectionViewModelFactory: ViewModelFactory<AccountDetailsSectionViewModel>

    @Inject
    lateinit var providerSectionViewModelFactory: AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>

    @Inject
    lateinit var providerSectionViewModelDelegateFactory: ProviderSectionViewModelDelegateFactory

    @Inject
    lateinit var downloadsSectionViewModelFactory: ViewModelFactory<DownloadsSectionViewModel>

    @Inject
    lateinit var neutronCastMiniCastControllerInflater: NeutronCastMiniControllerInflator

    @Inject
    lateinit var accountDetailsFragmentNavigationController: AccountDetailsFragmentNavigationController

    @Inject
    lateinit var settingsGrownupsNavigationController: SettingsGrownupsNavigationController

    /**
     * Lazy so the lateinit factory is read only on first use, after injection; touching it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private val viewModel: SettingsGrownupsViewModel by unsafeLazy {
        ViewModelProviders.of(this, viewModelFactory)[SettingsGrownupsViewModel::class.java]
    }

    private val providerSectionViewModel: ProviderSectionViewModel by unsafeLazy {
        // ViewModelProviders consults the factory only when no instance is stored for this
        // fragment, so a retained view model keeps the delegate it was first built with, and a new
        // delegate is made only on real creation.
        val factory = ViewModelFactory<ProviderSectionViewModel>(Provider {
            providerSectionViewModelFactory.factory.create(providerSectionViewModelDelegateFactory.create())
        })
        ViewModelProviders.of(this, factory)[ProviderSectionViewModel::class.java]
    }

    private val downloadsSectionViewModel: DownloadsSectionViewModel by unsafeLazy {
        ViewModelProviders.of(this, downloadsSectionViewModelFactory)[DownloadsSectionViewModel::class.java]
    }
    /**
     * One instance is shared by the settings navigation controller, which gets it in onCreate, and
     * the binding, which gets it as toastDisplaySignal, so both use the same signal.
     */
    private val showSuccessfulSignInToastEvent: SingleLiveEvent<ToastDisplaySignal> = SingleLiveEvent()
    /**
     * Nullable and injected as a plain JVM field; onActivityResult calls it with a safe call and
     * the binding receives whatever value it holds, including null.
     */
    @Inject
    @JvmField
    var successfulSignInViewModel: SuccessfulAuthMessageViewModel? = null

    @Inject
    lateinit var policyTitlesViewModelFactory: ViewModelFactory<PolicyTitlesViewModel>

    private val policyTitlesViewModel: PolicyTitlesViewModel by unsafeLazy {
        ViewModelProviders.of(this, policyTitlesViewModelFactory)[PolicyTitlesViewModel::class.java]
    }

    private val accountDetailsSectionViewModel: AccountDetailsSectionViewModel by unsafeLazy {
        ViewModelProviders.of(this, accountDetailsSectionViewModelFactory)[AccountDetailsSectionViewModel::class.java]
    }

    @Inject
    lateinit var inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations

    @Inject
    lateinit var badgeViewModelFactory: ViewModelFactory<BadgeViewModel>

    private val badgeViewModel: BadgeViewModel by unsafeLazy {
        ViewModelProviders.of(this, badgeViewModelFactory)[BadgeViewModel::class.java]
    }

    @Inject
    lateinit var pageViewViewModelFactory: ViewModelFactory<SettingsGrownupsPageViewViewModel>

    private val pageViewViewModel: SettingsGrownupsPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, pageViewViewModelFactory)[SettingsGrownupsPageViewViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so page-view tracking and navigation wiring
        // are set up once per fragment instance and not again on each view recreation.
        pageViewViewModel.listenForPageView(this)
        // Observers added here also receive the lifecycle events they missed, so each section view
        // model catches up to the fragment's current state.
        lifecycle.addObserver(providerSectionViewModel)
        lifecycle.addObserver(badgeViewModel)
        lifecycle.addObserver(accountDetailsSectionViewModel)

        // This controller observes both the provider section and, below, the account details
        // section.
        accountDetailsFragmentNavigationController.observe(providerSectionViewModel)
        settingsGrownupsNavigationController.observe(
            providerSectionViewModel,
            viewModel,
            showSuccessfulSignInToastEvent,
            inAppPurchaseOfflineOperations
        )
        accountDetailsFragmentNavigationController.observe(accountDetailsSectionViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both yield false, so the screen opens at the top by
        // default.
        val displayLegalSection = arguments?.getBoolean("showLegalSection", false) ?: false
        if (displayLegalSection) {
            scrollToLegalSection()
        }
        // Inflated against the host activity each time a view is created.
        neutronCastMiniCastControllerInflater.inflate(requireActivity())
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSettingsGrownupsBinding {

        // The binding is not attached to the container; the caller of inflateBinding owns
        // attaching it.
        return FragmentSettingsGrownupsBinding.inflate(inflater, container, false).apply {
            // The this@ qualifiers pick the fragment's properties over the binding's same-named
            // variables inside apply; the badge view model is set on the settings view model
            // before that model is bound.
            this@SettingsGrownupsFragment.viewModel.badgeViewModel = badgeViewModel

            viewModel = this@SettingsGrownupsFragment.viewModel
            providerSectionViewModel = this@SettingsGrownupsFragment.providerSectionViewModel
            downloadSectionViewModel = this@SettingsGrownupsFragment.downloadsSectionViewModel
            toastDisplaySignal = showSuccessfulSignInToastEvent
            // Tells the layout which variable id the toast view model is bound under.
            toastViewModelBindingId = BR.viewModel
            toastViewModel = successfulSignInViewModel
            policyTitlesViewModel = this@SettingsGrownupsFragment.policyTitlesViewModel
            accountDetailsSectionViewModel = this@SettingsGrownupsFragment.accountDetailsSectionViewModel
        }
    }

    private fun scrollToLegalSection() {
        // Posting defers the measurement until after layout; called straight from onViewCreated,
        // the header's top would not yet hold its laid-out position.
        view!!.findViewById<ScrollView>(R.id.scrolling_container).post {
            val legalSettingsHeader = view!!.findViewById<TextView>(R.id.legalSettingsHeader)
            // Scrolls by the header's offset from its parent; for example, with the view at 0 and
            // a top of 840 px, the view moves to 840.
            view!!.findViewById<ScrollView>(R.id.scrolling_container).scrollBy(0, legalSettingsHeader.top)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // resumes the authentication flow carried by the result
                1337 -> {
                    // When no flow data is read from the result, the authentication flow is simply
                    // not resumed.
                    AuthFlowData.fromIntent(data)?.let {
                        accountDetailsFragmentNavigationController.resumeAuthenticationFlow(it)
                    }
                }
                // successful sign-in result
                1258 -> {
                    // A null Intent passes null to the message view model, and the settings view
                    // model is still notified next.
                    successfulSignInViewModel?.onSuccessfulSignInReceived(data?.let { it.getSuccessfulSignIn() })
                    viewModel.onSuccessfulSignInReceived()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Paired with the observe call in onCreate, and run after super.onDestroy has finished.
        settingsGrownupsNavigationController.destroy()
    }
}
