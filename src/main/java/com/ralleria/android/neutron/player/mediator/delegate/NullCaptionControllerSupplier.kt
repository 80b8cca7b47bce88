/*
 * Always yields null and serves as the fallback when the captions plugin offers no controller for
 * a player.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.quadafen.android.player.plugin.captions.CaptionsController
import com.quadafen.functional.Supplier

internal object NullCaptionControllerSupplier : Supplier<CaptionsController?> {
    override fun get(): CaptionsController? = null
}
