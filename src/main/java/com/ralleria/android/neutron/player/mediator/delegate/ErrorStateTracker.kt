/*
 * Lets one subclass act both as a player delegate and as a video state listener.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.modulesapi.player.state.VideoStateListener
import com.quadafen.android.player.VMNPlayerDelegateBase

abstract class ErrorStateTracker : VMNPlayerDelegateBase(), VideoStateListener
