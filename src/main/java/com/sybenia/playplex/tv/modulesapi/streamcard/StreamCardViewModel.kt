/*
 * List item model that pairs a read-only stream with an active flag callers can change.
 */
package com.sybenia.playplex.tv.modulesapi.streamcard

import com.sybenia.playplex.tv.modulesapi.databindingrecycler.ItemViewModel

interface StreamCardViewModel : ItemViewModel {
    val liveTvStream: LiveTvStream
    var active: Boolean
}
