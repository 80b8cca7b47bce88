/*
 * Builds the intent that opens the playalong activity for a configured item and attaches its data
 * paths, the events service and overlay fragment classes, and the profile's details.
 */
package com.ralleria.android.neutron.pav.internal.factory

import android.content.Context
import android.content.Intent
import com.mirivan.Nickelodeon.AppisodesUnity_Dev.PlayalongActivity
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.pav.internal.ipc.PavEventsProcessingService
import com.ralleria.android.neutron.pav.internal.model.NeutronPlayalongConfig
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import com.ralleria.android.neutron.pav.internal.ui.PavOverlayFragment

object NeutronPlayalongIntentFactory {

    fun create(config: NeutronPlayalongConfig, context: Context): Intent {
        // The activity intent carries the playalong item; the remaining data is added to this same
        // instance below, so it has to exist first.
        val intent = NeutronPlayalongActivity.createIntent(context, config.pavItem)

        // The config's paths and profile fields are handed over with the service and overlay
        // classes; two slots get null, and a missing profile age stays null instead of becoming a
        // string.
        PlayalongActivity.AddPavDataToIntent(
            intent,
            config.path,
            PavEventsProcessingService::class.java,
            PavOverlayFragment::class.java,
            null,
            config.userDataPath,
            config.globalDataPath,
            config.calDataPath,
            null,
            config.profileData.accountId,
            config.profileData.id,
            config.profileData.profileState.value,
            config.profileData.name,
            config.profileData.ageInSeconds?.toString()
        )

        return intent
    }
}
