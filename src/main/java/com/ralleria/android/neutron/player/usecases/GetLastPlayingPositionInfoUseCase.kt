/*
 * Supplies the resume position together with the deserialized player content session, for callers
 * that need more than the playhead. The default is position 0 with no session. An IOException
 * thrown during deserialization becomes that default through the base class's onErrorReturnItem.
 */
package com.ralleria.android.neutron.player.usecases

import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel

import java.io.IOException

import javax.inject.Inject

class GetLastPlayingPositionInfoUseCase @Inject constructor(
    videoSessionRepository: VideoSessionRepository,
    private val contentSessionConverter: VMNContentSessionConverter
) :
    AbstractGetLastPlayingPositionUseCase<LastPlayingPositionInfo>(videoSessionRepository) {

    override val defaultPosition: LastPlayingPositionInfo = LastPlayingPositionInfo(0, null)

    @Throws(IOException::class)
    override fun mapToResult(sessionModel: SessionModel): LastPlayingPositionInfo {
        return LastPlayingPositionInfo(
            sessionModel.playheadPosition,
            contentSessionConverter.deserializeContentSession(sessionModel.playerContentSession)
        )
    }
}
