/*
 * List item model that exposes a product id, a trial period and a price string, plus an observable
 * flag for initial focus.
 */
package com.sybenia.playplex.tv.modulesapi.subscriptioncard

import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemViewModel
import com.sybenia.shared.livedata.NonNullMutableLiveData

interface SubscriptionCardViewModel : ItemViewModel {
    val productId: String
    val trialPeriod: Int
    val price: String
    val hasInitialFocus: NonNullMutableLiveData<Boolean>
}
