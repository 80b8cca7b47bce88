/*
 * Starts the offline content container as the only activity of a fresh task. The screen URL comes
 * from the app configuration at launch time. The launch intent carries an "offline" marker, which
 * ActivityExtrasProviderImpl copies into a Bundle for that activity.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import android.content.Context
import android.content.Intent
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.contentblocks.ContainerActivity
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContainerType
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig
import com.quadafen.playplex.domain.model.AppConfiguration
import com.quadafen.playplex.domain.model.ScreenType
import javax.inject.Provider

class NogginPlayAlongsNavigatorImpl(private val appConfigurationProvider: Provider<AppConfiguration>) :
    NogginPlayAlongsNavigator {

    override fun showPlayAlongsAndClearBackStack(context: Context) {
        context.startActivity(createOfflineContainerIntent(context))
    }

    private fun createOfflineContainerIntent(context: Context): Intent {
        // The Provider is queried on each launch, so the OFFLINE screen URL reflects the
        // configuration at that moment.
        val initialContainerConfig = InitialContainerConfig(
            screenUrl = appConfigurationProvider.get().screensConfiguration.getScreenUrl(ScreenType.OFFLINE),
            containerType = ContainerType.OFFLINE
        )

        val offlineContentContainerIntent =
            ContainerActivity.createIntent(context, initialContainerConfig)
                .putExtra("offline", true)
        // CLEAR_TASK only takes effect together with NEW_TASK. Both are needed to empty the
        // existing task so the container becomes its root. NEW_TASK also allows starting from a
        // context that is not an activity.
        offlineContentContainerIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        return offlineContentContainerIntent
    }
}
