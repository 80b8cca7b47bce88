/*
 * Callback contract for refreshing the progress of one video game by id.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

interface VideoGameProgressUpdater {

    fun updateProgress(videoGameId: String)
}
