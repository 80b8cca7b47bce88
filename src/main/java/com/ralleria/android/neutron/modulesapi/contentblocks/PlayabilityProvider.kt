/*
 * Answers two playback checks on a content item: sign-in needed, or playback blocked.
 */
package com.ralleria.android.neutron.modulesapi.contentblocks

import com.quadafen.playplex.main.model.CoreModel

interface PlayabilityProvider {
    fun needsAuthForPlayback(item: CoreModel): Boolean
    fun isBlockedFromPlayback(item: CoreModel): Boolean
}
