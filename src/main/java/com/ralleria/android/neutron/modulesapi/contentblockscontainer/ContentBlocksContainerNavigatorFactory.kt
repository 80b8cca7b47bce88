/*
 * Builds a ContentBlocksContainerNavigator bound to the given Activity.
 */
package com.ralleria.android.neutron.modulesapi.contentblockscontainer

import android.app.Activity

interface ContentBlocksContainerNavigatorFactory {
    fun create(activity: Activity): ContentBlocksContainerNavigator
}
