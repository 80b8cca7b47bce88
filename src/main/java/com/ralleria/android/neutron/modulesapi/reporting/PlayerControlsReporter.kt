/*
 * Callbacks for player control clicks; rewind and fast-forward take an optional string map that
 * defaults to empty.
 */
package com.ralleria.android.neutron.modulesapi.reporting

interface PlayerControlsReporter {
    fun onContinueWatchingClicked()
    fun onRewindClicked(params: Map<String, String> = emptyMap())
    fun onFastForwardClicked(params: Map<String, String> = emptyMap())
}
