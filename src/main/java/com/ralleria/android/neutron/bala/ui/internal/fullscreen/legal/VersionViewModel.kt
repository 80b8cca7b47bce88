/*
 * Exposes the app version as display text, using a string resource template whose
 * versionNameAndCode placeholder is filled from the local config.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal

import androidx.lifecycle.ViewModel
import com.ralleria.android.neutron.bala.ui.R
import com.ralleria.android.neutron.commons.AppLocalConfig
import com.ralleria.android.neutron.commons.utils.Text
import com.ralleria.android.neutron.modulesapi.common.IText
import javax.inject.Inject

class VersionViewModel @Inject constructor(
    appLocalConfig: AppLocalConfig
) : ViewModel() {

    /**
     * Built once at construction, so it keeps the config value read at that moment.
     */
    val versionNameAndCode: IText = Text.of(
        Text.of(R.string.bala_app_version),
        mapOf("versionNameAndCode" to Text.of(appLocalConfig.getAppVersionNameAndCode()))
    )
}
