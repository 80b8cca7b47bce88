/*
 * Contract for an error slate: a splash-screen event, sign-in button visibility and a sign-in
 * click.
 */
package com.ralleria.android.neutron.modulesapi.player.error

import androidx.lifecycle.LiveData
import com.sybenia.shared.livedata.SingleLiveEvent

interface ErrorSlateViewModel {
    val showSplashScreen: SingleLiveEvent<Void>
    val signInButtonVisible: LiveData<Boolean>
    fun onSignInClicked()
}
