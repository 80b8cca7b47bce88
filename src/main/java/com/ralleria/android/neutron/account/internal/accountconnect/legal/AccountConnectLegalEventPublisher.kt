/*
 * Five one-shot events typed Void, so they carry no payload; an implementer fires them and an
 * observer reacts to each.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal

import com.sybenia.shared.livedata.SingleLiveEvent

interface AccountConnectLegalEventPublisher {

    val skipForNowEvent: SingleLiveEvent<Void>

    val createAccountEvent: SingleLiveEvent<Void>

    val backEvent: SingleLiveEvent<Void>

    val goToFaqEvent: SingleLiveEvent<Void>

    val goToContactEvent: SingleLiveEvent<Void>
}
