/*
 * Each call returns a new AccountNavigatorImpl bound to the passed UI component, so navigation
 * acts on that component's activity.
 */
package com.ralleria.android.neutron.account.internal

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent
import com.ralleria.android.neutron.modulesapi.account.AccountNavigatorFactory

class AccountNavigatorFactoryImpl : AccountNavigatorFactory {

    override fun create(androidUiComponent: AndroidUiComponent): AccountNavigatorImpl {
        return AccountNavigatorImpl(androidUiComponent)
    }
}
