/*
 * Decides whether a separator shows between the in-app purchase and top MVPD sections by combining
 * the latest value of each. A null from either source counts as false, so the separator shows only
 * when both are true. For example, a visible purchase section with a null hasTopMvpd gives false.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.combineLatest
import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.quadafen.playplex.dagger.scope.ViewModelScope
import javax.inject.Inject

@ViewModelScope
internal class AuthSeparatorViewModel @Inject constructor(
    inAppPurchaseViewModel: InAppPurchaseViewModel,
    topMvpdViewModel: TopMvpdViewModel,
) : ViewModel() {

    // The separator sits between the in-app purchase and the top MVPD sections
    val isSeparatorVisible: LiveData<Boolean> = combineLatest(
        inAppPurchaseViewModel.isVisible,
        topMvpdViewModel.hasTopMvpd
    ) { isInAppPurchaseVisible, hasTopMvpd -> isInAppPurchaseVisible == true && hasTopMvpd == true }
}
