/*
 * Opens the content blocks container screen. It starts ContainerActivity from the activity given
 * at construction, using an intent that ContainerActivity.createIntent builds from the initial
 * container config.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import android.app.Activity
import com.ralleria.android.neutron.commons.utils.createIntent
import com.ralleria.android.neutron.contentblocks.ContainerActivity
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig

class ContentBlocksContainerNavigatorImpl(private val activity: Activity) :
    ContentBlocksContainerNavigator {
    override fun showContainer(initialContainerConfig: InitialContainerConfig) {
        // The new screen is started from the stored activity, so its back stack follows that
        // activity's task.
        activity.startActivity(ContainerActivity.createIntent(activity, initialContainerConfig))
    }
}
