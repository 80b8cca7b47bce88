/*
 * The notch delegate depends on a window delegate, which must exist first.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.notch

import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegate

interface NotchJsDelegateFactory {
    fun create(windowJsDelegate: WindowJsDelegate): NotchJsDelegate
}
