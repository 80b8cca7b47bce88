/*
 * Two Void-typed one-shot events, back and process, that carry no payload for observers.
 */
package com.ralleria.android.neutron.account.internal.changepassword

import com.sybenia.shared.livedata.SingleLiveEvent

interface ChangePasswordNavigationEventsPublisher {

    val backEvent: SingleLiveEvent<Void>

    val processEvent: SingleLiveEvent<Void>
}
