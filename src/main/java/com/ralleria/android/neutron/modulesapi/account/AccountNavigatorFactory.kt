/*
 * Creates an AccountNavigator bound to a given AndroidUiComponent.
 */
package com.ralleria.android.neutron.modulesapi.account

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent

interface AccountNavigatorFactory {
    fun create(androidUiComponent: AndroidUiComponent): AccountNavigator

    companion object {
        /**
         * Ignores the component and always returns AccountNavigator.EMPTY.
         */
        val EMPTY: AccountNavigatorFactory = object : AccountNavigatorFactory {
            override fun create(androidUiComponent: AndroidUiComponent) = AccountNavigator.EMPTY
        }
    }
}
