/*
 * Binds one-shot events from the provider-section and settings view models to navigation and UI
 * actions, observing each on the injected lifecycle owner. Most events are empty signals that
 * start a navigation call; two carry a value (an auth provider, legal content) that is passed on.
 * Helpshift navigation returns Rx streams whose subscriptions are collected in one shared
 * container, so destroy must be called to dispose them once the screen ends.
 */
package com.ralleria.android.neutron.settings.grownups.internal

import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.observe
import com.sybenia.shared.livedata.observeEmptyEvent
import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations
import com.ralleria.android.neutron.commons.ui.ToastDisplaySignal
import com.ralleria.android.neutron.customerservice.integrationapi.CustomerSupportController
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprFactory
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.ProviderSectionViewModel
import com.ralleria.android.neutron.settings.grownups.internal.support.HelpshiftNavigationController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class SettingsGrownupsNavigationController @Inject constructor(
        private val lifecycleOwner: LifecycleOwner,
        private val contentNavigationController: ContentNavigationController,
        private val androidUiComponent: AndroidUiComponent,
        private val customerSupportController: CustomerSupportController,
        private val gdprFactory: GdprFactory,
        private val helpshiftNavigationController: HelpshiftNavigationController,
        private val navigator: SettingsNavigator,
        private val activity: SettingsGrownupsActivity
) {
    /**
     * Holds the Helpshift navigation subscriptions; one is added each time a FAQ or messaging
     * event fires, and all stay until destroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * The view models and the toast event are passed in rather than injected, so the caller
     * decides which instances get bound here.
     */
    fun observe(providerSectionViewModel: ProviderSectionViewModel,
                settingsGrownupsViewModel: SettingsGrownupsViewModel,
                showSuccessfulSignInToastEvent: SingleLiveEvent<ToastDisplaySignal>,
                inAppPurchaseOfflineOperations: InAppPurchaseOfflineOperations) {

        // Makes the lifecycle owner the receiver of every observe and observeEmptyEvent call
        // below, so all observers are scoped to it.
        with(lifecycleOwner) {
            observeEmptyEvent(providerSectionViewModel.navigateToRoadblockEvent) {
                contentNavigationController.navigateToRoadblock()
            }
            // The event's value is the auth provider, forwarded with the UI component so the
            // subscription page opens for that provider.
            observe(providerSectionViewModel.openSubscriptionsManagePageEvent) { authProvider ->
                inAppPurchaseOfflineOperations.openSubscriptionManagePage(androidUiComponent, authProvider)
            }
            observeEmptyEvent(settingsGrownupsViewModel.contactCustomerSupport) {
                customerSupportController.contact(activity)
            }
            observeEmptyEvent(settingsGrownupsViewModel.showManagePreferences) {
                gdprFactory.create(activity).showManagePreferences()
            }
            observeEmptyEvent(settingsGrownupsViewModel.showHelpshiftFaq) {
                // Subscribes with no handlers to start the navigation, keeping the Disposable so
                // destroy can cancel it.
                disposables += helpshiftNavigationController.navigateToFaqs().subscribe()
            }
            observeEmptyEvent(settingsGrownupsViewModel.showMessagingCenter) {
                disposables += helpshiftNavigationController.navigateToConversation().subscribe()
            }
            observeEmptyEvent(settingsGrownupsViewModel.goBack) {
                navigator.navigateUp()
            }
            observe(settingsGrownupsViewModel.showLegalContent) {
                // The null second argument passes no value for the navigator's extra parameter.
                navigator.showLegalContent(it, null)
            }
            observeEmptyEvent(settingsGrownupsViewModel.showSuccessfulSignInMessage) {
                // The toast is not shown here; the signal is forwarded to the caller's event,
                // which is responsible for displaying it.
                showSuccessfulSignInToastEvent.value = ToastDisplaySignal
            }
        }
    }

    /**
     * Disposes every collected subscription; a CompositeDisposable that has been disposed also
     * disposes anything added to it afterwards.
     */
    fun destroy() {
        disposables.dispose()
    }
}
