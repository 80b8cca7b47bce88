/*
 * A Dagger-constructible factory that wraps each AndroidUiComponent passed to it in a new
 * ParentGateNavigatorImpl, so launches start from that component.
 */
package com.ralleria.android.neutron.parentgate.internal

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigator
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigatorFactory
import javax.inject.Inject

class ParentGateNavigatorFactoryImpl @Inject constructor() : ParentGateNavigatorFactory {
    override fun create(androidUiComponent: AndroidUiComponent): ParentGateNavigator {
        return ParentGateNavigatorImpl(androidUiComponent)
    }
}
