/*
 * Creates one age-gated store navigator per activity, passing that activity as the context that
 * StoreWithAgeGateNavigator later casts to FragmentActivity.
 */
package com.ralleria.android.neutron.kids.library.internal.update

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.update.StoreNavigator
import com.ralleria.android.neutron.modulesapi.update.StoreNavigatorFactory
import javax.inject.Inject

class StoreWithAgeGateNavigatorFactory @Inject constructor() : StoreNavigatorFactory {
    override fun create(activity: Activity): StoreNavigator = StoreWithAgeGateNavigator(activity)
}
