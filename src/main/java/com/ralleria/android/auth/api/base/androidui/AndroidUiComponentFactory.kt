/*
 * Builds an AndroidUiComponent from a LifecycleOwner by checking its runtime type.
 */
package com.ralleria.android.auth.api.base.androidui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

class AndroidUiComponentFactory @Inject constructor() {

    fun create(lifecycleOwner: LifecycleOwner): AndroidUiComponent {
        // Activity is checked before Fragment; any other owner throws IllegalArgumentException.
        return when (lifecycleOwner) {
            is Activity -> AndroidUiComponent.Factory.create(lifecycleOwner)
            is Fragment -> AndroidUiComponent.Factory.create(lifecycleOwner)
            else -> throw IllegalArgumentException("Unknown lifecycle owner: $lifecycleOwner")
        }
    }
}
