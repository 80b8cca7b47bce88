/*
 * Shows the account details screen and wires its view models to navigation and data binding.
 * Fragment-scoped view models and one activity-scoped success model are created lazily from
 * injected factories. onCreate registers them as lifecycle observers, hands them to the
 * controllers and dialog views, and subscribes to one-shot events; inflateBinding then binds the
 * same instances to the layout. An auth result returned under ACCOUNT_DETAILS_AUTH_REQUEST_CODE is
 * forwarded to the sign-in message model and to the provider section.
 */
package com.ralleria.android.neutron.account.internal.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.ViewModelProviders
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.account.databinding.AccountFragmentDetailsBinding
import com.ralleria.android.neutron.account.internal.changeemail.ChangeEmailInformationView
import com.ralleria.android.neutron.account.internal.details.picker.SignOutCancelView
import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel
import com.ralleria.android.neutron.commons.ui.DataBindingFragment
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel
import com.ralleria.android.neutron.modulesapi.auth.usecase.getSuccessfulSignIn
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegateFactory
import com.quadafen.playplex.dagger.Injectable
import com.quadafen.playplex.utils.unsafeLazy
import javax.inject.Inject
import javax.inject.Provider

/**
 * This request code travels with the auth picker launch, and onActivityResult only handles results
 * that carry it.
 */
const val ACCOUNT_DETAILS_AUTH_REQUEST_CODE = 1902

/**
 * inflateBinding reads the same string as a literal rather than through this constant, so the two
 * must stay equal.
 */
const val ACCOUNT_DETAILS_PROVIDER_TITLE_KEY = "AccountDetailsProviderTitleKey"

class AccountDetailsFragment : DataBindingFragment(),
    Injectable {

    @Inject
    lateinit var pageViewViewModelFactory: ViewModelFactory<AccountDetailsPageViewViewModel>

    @Inject
    lateinit var accountDetailsViewModelFactory: ViewModelFactory<AccountDetailsViewModel>

    @Inject
    lateinit var subscriptionViewModelFactory: ViewModelFactory<SubscriptionViewModel>

    @Inject
    lateinit var accountDetailsSuccessesViewModelFactory: ViewModelFactory<AccountDetailsSuccessesViewModel>

    @Inject
    lateinit var providerSectionViewModelFactory: AssistedViewModelFactoryWrapper<ProviderSectionViewModel.Factory>

    @Inject
    lateinit var providerSectionViewModelDelegateFactory: ProviderSectionViewModelDelegateFactory

    @Inject
    lateinit var controller: AccountDetailsNavigationController

    @Inject
    lateinit var accountDetailsFragmentNavigationController: AccountDetailsFragmentNavigationController

    @Inject
    lateinit var signOutCancelView: SignOutCancelView

    @Inject
    lateinit var changeEmailConfirmationView: ChangeEmailInformationView

    @Inject
    lateinit var inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations

    /**
     * It is declared nullable, so readers must handle null, as the safe call in onActivityResult
     * does.
     */
    @JvmField
    @Inject
    var successfulSignInViewModel: SuccessfulAuthMessageViewModel? = null

    /**
     * It is first accessed in onCreate, so the injected factory must already be assigned by then;
     * later accesses get the instance held in this fragment's ViewModel store.
     */
    private val accountDetailsViewModel: AccountDetailsViewModel by unsafeLazy {
        ViewModelProviders.of(this, accountDetailsViewModelFactory)
            .get(AccountDetailsViewModel::class.java)

    }

    private val subscriptionViewModel: SubscriptionViewModel by unsafeLazy {
        ViewModelProviders.of(this, subscriptionViewModelFactory)
            .get(SubscriptionViewModel::class.java)
    }

    private val pageViewViewModel: AccountDetailsPageViewViewModel by unsafeLazy {
        ViewModelProviders.of(this, pageViewViewModelFactory)
            .get(AccountDetailsPageViewViewModel::class.java)
    }

    /**
     * This model is scoped to the host activity rather than this fragment, so any component asking
     * the same activity gets this instance. The change-email success event observed in onCreate
     * arrives through it.
     */
    private val accountDetailsSuccessesViewModel: AccountDetailsSuccessesViewModel by unsafeLazy {
        ViewModelProviders.of(requireActivity(), accountDetailsSuccessesViewModelFactory)
            .get(AccountDetailsSuccessesViewModel::class.java)
    }

    /**
     * The Provider runs only when this fragment's store has no ProviderSectionViewModel yet; each
     * time it runs, it builds the model through the assisted factory, using a delegate created
     * with true.
     */
    private val providerSectionViewModel: ProviderSectionViewModel by unsafeLazy {
        val factory = ViewModelFactory(Provider {
            providerSectionViewModelFactory.factory.create(
                providerSectionViewModelDelegateFactory.create(
                    true
                )
            )
        })

        ViewModelProviders.of(this, factory)
            .get(ProviderSectionViewModel::class.java)
    }

    /**
     * This one-shot signal is bound to the layout and set when the provider section reports a
     * successful sign-in, so the toast fires once per event.
     */
    private val showSuccessfulSignInToastEvent = SingleLiveEvent<ToastDisplaySignal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering these models as observers lets them follow the fragment's lifecycle, and it
        // also forces their lazy creation.
        lifecycle.addObserver(accountDetailsViewModel)
        lifecycle.addObserver(subscriptionViewModel)
        lifecycle.addObserver(providerSectionViewModel)

        // Both dialog views share the details view model, so their state goes through the same
        // instance the layout binds.
        signOutCancelView.viewModel = accountDetailsViewModel
        changeEmailConfirmationView.viewModel = accountDetailsViewModel

        controller.observe(accountDetailsViewModel)

        with(providerSectionViewModel) {
            accountDetailsFragmentNavigationController.observe(
                this,
                inAppPurchaseOfflineOperations
            )
        }

        with(accountDetailsSuccessesViewModel) {
            // The label makes the fragment, not the activity-scoped receiver, the owner of this
            // observation.
            this@AccountDetailsFragment.observeEmptyEvent(showSuccessfulChangeEmailEvent) {
                showChangeEmailInformationDialog()
            }
        }

        with(providerSectionViewModel) {
            this@AccountDetailsFragment.observeEmptyEvent(showSuccessfulSignInMessage) {
                showSuccessfulSignInToastEvent.value = ToastDisplaySignal
            }
        }

        pageViewViewModel.listenForPageView(this)
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): AccountFragmentDetailsBinding {
        return AccountFragmentDetailsBinding.inflate(layoutInflater, viewGroup, false).apply {
            // This is null when the fragment has no arguments or no entry under that key.
            accountDetailsViewModel.providerTitle = (
                this@AccountDetailsFragment.arguments?.getString(
                    "AccountDetailsProviderTitleKey"
                )
            )
            setAccountDetailsViewModel(accountDetailsViewModel)
            setSubscriptionViewModel(subscriptionViewModel)
            setErrorViewModel(accountDetailsViewModel.errorViewModel)
            setSuccessViewModel(accountDetailsSuccessesViewModel)
            setProviderSectionViewModel(providerSectionViewModel)
            setToastDisplaySignal(showSuccessfulSignInToastEvent)
            setToastViewModelBindingId(BR.viewModel)
            setToastViewModel(successfulSignInViewModel)
        }
    }

    private fun showChangeEmailInformationDialog() {
        accountDetailsViewModel.isChangeEmailInformationVisible.value = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must hold: a cancelled flow, a different request code or missing data
        // leave the view models untouched.
        if (requestCode == ACCOUNT_DETAILS_AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getSuccessfulSignIn().apply {
                successfulSignInViewModel?.onSuccessfulSignInReceived(this)
                providerSectionViewModel.onSuccessfulSignInReceived()
            }
        }
    }

    companion object {
        fun newInstance(): AccountDetailsFragment {
            return AccountDetailsFragment()
        }
    }
}
