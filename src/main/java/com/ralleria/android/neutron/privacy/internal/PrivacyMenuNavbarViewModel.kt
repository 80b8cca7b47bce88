/*
 * Holds the state of the privacy menu's navigation bar. The back button visibility flag starts
 * hidden. Two one-shot events, close and back, are fired by click listeners the layout can bind.
 * Observers of the events decide what close and back actually do.
 */
package com.ralleria.android.neutron.privacy.internal

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import javax.inject.Inject

class PrivacyMenuNavbarViewModel @Inject constructor() : ViewModel() {
    val backVisible: LiveData<Boolean> = mutableLiveData(false)
    val closeEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    val backEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val onClosePressed: View.OnClickListener = View.OnClickListener {
        closeEvent.call()
    }
    val onBackPressed: View.OnClickListener = View.OnClickListener {
        backEvent.call()
    }

    /**
     * backVisible is exposed as read-only LiveData and is written by casting it back. Setting
     * value must happen on the main thread.
     */
    fun setBackButtonVisible(visible: Boolean) {
        (backVisible as MutableLiveData<Boolean>).value = visible
    }
}
