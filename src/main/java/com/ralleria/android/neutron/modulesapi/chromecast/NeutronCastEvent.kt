/*
 * Closed set of cast player events: connect and video update carry the current VideoItem, and
 * disconnect is a payload-free singleton.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

sealed class NeutronCastEvent {
    class NeutronCastPlayerVideoUpdated(val videoItem: VideoItem) : NeutronCastEvent()
    class NeutronCastPlayerConnected(val videoItem: VideoItem) : NeutronCastEvent()
    object NeutronCastPlayerDisconnected : NeutronCastEvent()
}
