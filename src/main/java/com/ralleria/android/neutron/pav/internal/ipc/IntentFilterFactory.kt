/*
 * Creates an IntentFilter that matches one given action, for the receivers that get this factory
 * injected.
 */
package com.ralleria.android.neutron.pav.internal.ipc

import android.content.IntentFilter
import javax.inject.Inject

class IntentFilterFactory @Inject constructor() {

    fun create(action: String) = IntentFilter(action)
}
