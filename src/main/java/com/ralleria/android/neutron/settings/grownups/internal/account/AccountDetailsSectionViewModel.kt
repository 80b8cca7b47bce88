/*
 * Drives the account details section of the settings screen. It decides once, from the auth
 * roadblock config, whether the section is shown. It loads the auth provider's title each time the
 * observed lifecycle starts and forwards the latest title when the section is tapped. onStart only
 * runs if this object is added as an observer to a lifecycle. Fetches are dropped on stop, and the
 * purchase operations are destroyed when the view model is cleared.
 */
package com.ralleria.android.neutron.settings.grownups.internal.account

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.GetAuthProviderUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class AccountDetailsSectionViewModel @Inject constructor(
    inAppPurchaseOperationsFactory: InAppPurchaseOperationsFactory,
    authRoadblockConfigValueProvider: AuthRoadblockConfigValueProvider,
    private val getAuthProviderUseCase: GetAuthProviderUseCase
) : ViewModel(), DefaultLifecycleObserver {

    private val isAccountFlowEnabled = authRoadblockConfigValueProvider.accountFlowEnabled

    /**
     * Set once at construction and never updated here, so a later config change does not show or
     * hide the section.
     */
    val accountDetailsSectionVisible: NonNullMutableLiveData<Boolean> = mutableLiveData(isAccountFlowEnabled)

    val openAccountDetailsWithProviderTitleEvent = SingleLiveEvent<String>()
    private val inAppPurchaseOperations = inAppPurchaseOperationsFactory.create()
    private val disposables = CompositeDisposable()

    /**
     * Stays null until a fetch succeeds, so a tap before that emits null.
     */
    private var providerTitle: String? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        updateProviderTitle()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Disposes any fetch still running, so a stop before the result arrives leaves the
        // previous title in place.
        disposables.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Each view model creates its own operations from the factory, so it destroys them itself.
        inAppPurchaseOperations.destroy()
    }

    fun onAccountDetailsClicked() {
        openAccountDetailsWithProviderTitleEvent.value = providerTitle
    }

    private fun updateProviderTitle() {
        // Each start adds a new subscription. The empty error handler swallows failures and keeps
        // the last known title.
        disposables += getAuthProviderUseCase.execute(inAppPurchaseOperations)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settingsAuthModel ->
                providerTitle = settingsAuthModel.providerTitle
            }, { })
    }
}
