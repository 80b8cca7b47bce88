/*
 * Read-only stream of rated items, implemented by the content-rating adapter.
 */
package com.ralleria.android.neutron.pav.internal.adapter

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import io.reactivex.Observable

interface RatedItemsSource {
    val ratedItems: Observable<RatedItem>
}
