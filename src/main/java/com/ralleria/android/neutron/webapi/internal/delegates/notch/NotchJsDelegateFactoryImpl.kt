/*
 * Scoped per screen, this factory builds notch delegates over the window delegate it is given.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.notch

import com.ralleria.android.neutron.webapi.integrationapi.dagger.WebApiScope
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor
import com.ralleria.android.neutron.webapi.internal.delegates.window.WindowJsDelegate
import javax.inject.Inject

/**
 * The notch height comes from the window delegate, which watches the display cutout.
 */
@WebApiScope
class NotchJsDelegateFactoryImpl @Inject constructor(
    private val jsExecutor: JsExecutor
) : NotchJsDelegateFactory {
    /**
     * The lambda forwards a height only when it is non-null, so for a null height onHeight never
     * runs and the page's callback is never called.
     */
    override fun create(windowJsDelegate: WindowJsDelegate): NotchJsDelegate =
        NotchJsDelegateImpl(jsExecutor) { onHeight ->
            windowJsDelegate.getNotchHeight { height -> height?.let(onHeight) }
        }
}
