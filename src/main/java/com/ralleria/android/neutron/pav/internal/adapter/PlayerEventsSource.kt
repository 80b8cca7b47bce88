/*
 * Read-only stream of player events, implemented by the content-rating adapter.
 */
package com.ralleria.android.neutron.pav.internal.adapter

import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import io.reactivex.Observable

interface PlayerEventsSource {
    val playerEvents: Observable<PlayerEvent>
}
