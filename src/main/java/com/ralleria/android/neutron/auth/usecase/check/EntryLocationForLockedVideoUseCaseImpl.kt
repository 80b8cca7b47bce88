/*
 * Picks the entry location used when a locked video is opened, based on the current auth type and
 * carrying the video's title. Subscription auth leads to a subscribe location, no auth type leads
 * to Unknown, and every other type leads to an auth location.
 */
package com.ralleria.android.neutron.auth.usecase.check

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthType
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthTypeUseCase
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation
import com.ralleria.android.neutron.modulesapi.player.model.toVideoTitle
import com.quadafen.playplex.main.model.CoreModel

import javax.inject.Inject

class EntryLocationForLockedVideoUseCaseImpl @Inject constructor(
    private val authTypeUseCase: AuthTypeUseCase
) : EntryLocationForLockedVideoUseCase {

    override fun execute(coreModel: CoreModel?): EntryLocation {
        // A null model, or a null title from it, becomes an empty title rather than null.
        val videoTitle = coreModel?.toVideoTitle().orEmpty()
        return when (authTypeUseCase.execute()) {
            AuthType.SVOD -> EntryLocation.LockedVideoSubscribe(videoTitle)
            // This is the only branch that drops the title.
            AuthType.NONE -> EntryLocation.Unknown
            else -> EntryLocation.LockedVideoAuth(videoTitle)
        }
    }
}
