/*
 * A stateless, injectable factory whose every create call returns a new HomeScreenNavigatorImpl
 * bound to the given activity.
 */
package com.ralleria.android.neutron.kids.library.internal.navigation

import android.app.Activity
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigator
import com.ralleria.android.neutron.modulesapi.home.HomeScreenNavigatorFactory
import javax.inject.Inject

class HomeScreenNavigatorFactoryImpl @Inject constructor(

) : HomeScreenNavigatorFactory {

    override fun create(activity: Activity): HomeScreenNavigator =
        HomeScreenNavigatorImpl(activity)
}
