/*
 * A do-nothing ErrorSlateViewModel, built by injection and annotated for activity scope. Nothing
 * in it ever posts to the splash event or the visibility data, and sign-in clicks are ignored.
 */
package com.ralleria.android.neutron.modulesapi.player.error

import com.sybenia.shared.livedata.NonNullMutableLiveData
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import com.quadafen.playplex.dagger.scope.ActivityScope
import javax.inject.Inject

@ActivityScope
class StubErrorSlateViewModel @Inject constructor() : ErrorSlateViewModel {
    override val showSplashScreen: SingleLiveEvent<Void> = SingleLiveEvent()
    override val signInButtonVisible: NonNullMutableLiveData<Boolean> = mutableLiveData<Boolean>()
    override fun onSignInClicked() {}
}
