/*
 * Creates an auth UI navigator tied to a lifecycle owner.
 */
package com.ralleria.android.neutron.modulesapi.auth.ui

import androidx.lifecycle.LifecycleOwner

interface AuthUiNavigatorFactory {
    fun create(lifecycleOwner: LifecycleOwner): AuthUiNavigator
}
