/*
 * Gathers the per-flavor settings for analytics, messaging, downloads, editorial rows, support,
 * animation buttons and settings into one contract. One instance is bound through the component
 * builder, so any module in the graph can read these values.
 */
package com.ralleria.android.neutron.kids.library.integrationapi

import com.ralleria.android.neutron.core.FlavorConfig
import com.ralleria.android.neutron.downloadmanager.integrationapi.DownloadManagerConfig
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig
import com.ralleria.android.neutron.modulesapi.settings.SettingsType
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig

/**
 * Also extends FlavorConfig and the user-profile local flag, so the same instance satisfies those
 * contracts wherever they are requested.
 */
interface NogginFlavorConfig : FlavorConfig, UserProfileConfig.LocalFlag {
    val adjustClientConfig: AdjustClientConfig
    val animationButtonsConfig: AnimationButtonsConfig
    val brazeConfig: BrazeConfig
    val downloadManagerConfig: DownloadManagerConfig
    val editorialRowConfig: EditorialRowConfig
    val helpshiftConfig: HelpshiftConfig
    val settingsType: SettingsType
}
