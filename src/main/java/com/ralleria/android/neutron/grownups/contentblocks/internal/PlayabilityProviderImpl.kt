/*
 * Decides whether a content item needs sign-in to play and whether it is blocked right now.
 * needsAuthForPlayback reads only the item's own flags, and isBlockedFromPlayback adds the
 * repository's latest auth-check result.
 */
package com.ralleria.android.neutron.grownups.contentblocks.internal

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.quadafen.playplex.domain.AuthItem
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.main.model.CoreModel

internal class PlayabilityProviderImpl(
    private val authCheckInfoRepository: AuthCheckInfoRepository
) : PlayabilityProvider {

    override fun needsAuthForPlayback(item: CoreModel): Boolean {
        // Example: a SeriesItem with isAuthRequired true but isMovie false returns false, and a
        // CoreModel of neither type returns false too.
        return when (item) {
            is AuthItem -> item.isAuthRequired
            // A series item can represent a movie
            is SeriesItem -> item.isMovie && item.isAuthRequired
            else -> false
        }
    }

    /**
     * Thanks to the short-circuiting &&, the repository is only asked when the item needs auth.
     */
    override fun isBlockedFromPlayback(item: CoreModel): Boolean =
        needsAuthForPlayback(item) && !authCheckInfoRepository.isLatestAuthCheckInfoAuthorized()
}
