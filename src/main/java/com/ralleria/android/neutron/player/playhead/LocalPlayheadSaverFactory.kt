/*
 * Produces a PlayheadSaver on demand so callers need not supply its dependencies.
 */
package com.ralleria.android.neutron.player.playhead

import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver

interface LocalPlayheadSaverFactory {
    fun create(): PlayheadSaver
}
