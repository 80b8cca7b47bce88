/*
 * Creates a ContentBlocksContainerNavigatorImpl bound to the given activity. The factory keeps no
 * state, so one injected instance can serve any number of activities.
 */
package com.ralleria.android.neutron.contentblocks.navigation

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory
import javax.inject.Inject

class ContentBlocksContainerNavigatorFactoryImpl @Inject constructor() :
    ContentBlocksContainerNavigatorFactory {
    override fun create(activity: Activity): ContentBlocksContainerNavigator {
        return ContentBlocksContainerNavigatorImpl(
            activity
        )
    }
}
