/*
 * Holds the legal screen's state and turns button clicks into events. Each click handler fires its
 * own SingleLiveEvent, which the navigation controller observes through the
 * AccountConnectLegalEventPublisher interface. The only displayed value is the subtitle, which is
 * built once at construction.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal

import androidx.lifecycle.ViewModel
import com.sybenia.shared.android.device.AmazonDeviceDetector
import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.account.R
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import javax.inject.Inject

class AccountConnectLegalViewModel @Inject constructor() :
    ViewModel(),
    AccountConnectLegalEventPublisher {

    /**
     * The events are typed Void because they carry no payload; only the fact that one fired
     * matters.
     */
    override val skipForNowEvent = SingleLiveEvent<Void>()
    override val createAccountEvent = SingleLiveEvent<Void>()
    override val backEvent = SingleLiveEvent<Void>()
    override val goToFaqEvent = SingleLiveEvent<Void>()
    override val goToContactEvent = SingleLiveEvent<Void>()

    /**
     * Fills the appStore placeholder in the subtitle string with the store name that
     * getAppStoreText chooses.
     */
    val subtitle: IText = Text.of(
        Text.of(R.string.account_connect_you_re_already_paying_through_the_appstore),
        mapOf("appStore" to getAppStoreText())
    )

    /**
     * The device check runs only once, when the subtitle is initialised. An Amazon device gets the
     * Amazon store name, and any other device gets the Google one.
     */
    private fun getAppStoreText(): IText = if (AmazonDeviceDetector.isAmazonDevice()) {
        Text.of(R.string.account_connect_app_store_amazon)
    } else {
        Text.of(R.string.account_connect_app_store_google)
    }

    fun onSkipForNowClicked() {
        skipForNowEvent.call()
    }

    fun onCreateAccountClicked() {
        createAccountEvent.call()
    }

    fun onBackClicked() {
        backEvent.call()
    }

    fun onGoToFaqClicked() {
        goToFaqEvent.call()
    }

    fun onGoToContactClicked() {
        goToContactEvent.call()
    }
}
