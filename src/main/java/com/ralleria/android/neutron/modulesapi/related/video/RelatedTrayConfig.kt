/*
 * Read-only tray settings that callers cannot change through this interface. LocalConfig carries
 * the same two values as a plain data holder for the flavor's side.
 */
package com.ralleria.android.neutron.modulesapi.related.video

/**
 * Whether the related tray shows under the video, and the binding variable its view model takes.
 */
interface RelatedTrayConfig {
    val enabled: Boolean
    /**
     * An Int id naming the binding variable, not a view or layout id.
     */
    val lowerVideoControlsViewModelBinding: Int

    /**
     * The flavor's own setting, before the remote configuration has its say.
     */
    data class LocalConfig(
        val enabled: Boolean,
        val lowerVideoControlsViewModelBinding: Int
    )
}
