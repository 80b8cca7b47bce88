/*
 * Builds a RemotePlayheadSaverImpl for each playhead position provider, handing every saver the
 * same Tracker this factory was injected with, so all of them report through that tracker.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.ralleria.android.neutron.modulesapi.resumewatching.CurrentPlayheadPositionProvider
import com.ralleria.android.neutron.modulesapi.resumewatching.RemotePlayheadSaverFactory
import com.quadafen.playplex.reporting.Tracker
import javax.inject.Inject

class RemotePlayheadSaverFactoryImpl @Inject constructor(
    val tracker: Tracker
) : RemotePlayheadSaverFactory {

    override fun create(playheadPositionProvider: CurrentPlayheadPositionProvider): RemotePlayheadSaverImpl =
        RemotePlayheadSaverImpl(tracker, playheadPositionProvider)
}
