/*
 * Exposes one notLoading flag for the auth picker: the loading LiveData of the in-app purchase and
 * MVPD login view models are combined with anyTrue and then negated.
 */
package com.ralleria.android.neutron.auth.ui.internal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.sybenia.shared.livedata.anyTrue
import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel
import com.quadafen.playplex.dagger.scope.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class AuthPickerViewModel @Inject internal constructor(
    inAppPurchaseViewModel: InAppPurchaseViewModel,
    mvpdLoginViewModel: MvpdLoginViewModel
) : ViewModel() {
    /**
     * Negating the anyTrue result means a loading value of true from either source gives false
     * here.
     */
    val notLoading: LiveData<Boolean> = anyTrue(
        inAppPurchaseViewModel.loading,
        mvpdLoginViewModel.loading
    ).map { !it }
}
