/*
 * The notification starts visible. Both the OK button and a dismissal run close, which hides the
 * notification first and then fires the close event.
 */
package com.ralleria.android.neutron.auth.ui.internal.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.livedata.mutableLiveData
import javax.inject.Inject

/**
 * The subscription-success notification: shown until its button is pressed or it is dismissed,
 * either of which closes the screen.
 */
internal class SubscriptionSuccessViewModel @Inject constructor() : ViewModel(), SubscriptionSuccessNavigationEventsPublisher {

    private val notificationVisible = mutableLiveData(true)

    /**
     * Exposed as read-only LiveData, so only this view model changes the visibility.
     */
    val subscriptionSuccessNotificationVisible: LiveData<Boolean> = notificationVisible

    override val closeSubscriptionSuccessFlowEvent = SingleLiveEvent<Void>()

    fun onOkButtonPressed() = close()

    fun onSubscriptionSuccessDismissed() = close()

    private fun close() {
        // A second close sets false again and fires the event a second time.
        notificationVisible.value = false
        closeSubscriptionSuccessFlowEvent.call()
    }
}
