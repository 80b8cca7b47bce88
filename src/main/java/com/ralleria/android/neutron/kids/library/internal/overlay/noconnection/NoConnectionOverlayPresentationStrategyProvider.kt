/*
 * Exposes overlay strategies as an observable stream, so callers can react as each new strategy
 * arrives.
 */
package com.ralleria.android.neutron.kids.library.internal.overlay.noconnection

import io.reactivex.Observable

interface NoConnectionOverlayPresentationStrategyProvider {
    val presentationStrategy: Observable<NoConnectionOverlayPresentationStrategy>
}
