/*
 * Builds one PavNavigator per Fragment. It keeps the collaborators that Dagger injects and hands
 * them, together with the runtime Fragment and the NeutronPlayalongIntentFactory object, to a new
 * PavNavigatorImpl. The Fragment is not in the graph, so it arrives as a create argument while
 * everything else comes from the constructor. The injected instances are shared by every navigator
 * this factory creates, so one created per fragment still uses the same cleaner, checker and
 * providers.
 */
package com.ralleria.android.neutron.pav.internal

import androidx.fragment.app.Fragment

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.VideoGameProgressUpdater
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavNavigatorFactory
import com.ralleria.android.neutron.modulesapi.pav.PavUserProfileProvider
import com.ralleria.android.neutron.pav.internal.cleaner.PavProcessCleaner
import com.ralleria.android.neutron.pav.internal.factory.NeutronPlayalongIntentFactory
import com.ralleria.android.neutron.pav.internal.files.PavDataDirectoryProvider
import com.ralleria.android.neutron.pav.internal.support.PavSupportChecker
import com.ralleria.android.neutron.pav.internal.ui.PavItemMetaDataStripper

import javax.inject.Inject

class PavNavigatorFactoryImpl @Inject constructor(
    private val pavProcessCleaner: PavProcessCleaner,
    private val pavSupportChecker: PavSupportChecker,
    private val pavDataDirectoryProvider: PavDataDirectoryProvider,
    private val pavItemMetaDataStripper: PavItemMetaDataStripper,
    private val videoGameProgressUpdater: VideoGameProgressUpdater,
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val pavProfileProvider: PavUserProfileProvider
) : PavNavigatorFactory {
    /**
     * The arguments follow PavNavigatorImpl's constructor order, where the profile provider comes
     * before the directories manager.
     */
    override fun create(fragment: Fragment): PavNavigator {
        return PavNavigatorImpl(
            fragment,
            pavProcessCleaner,
            pavSupportChecker,
            pavDataDirectoryProvider,
            pavItemMetaDataStripper,
            videoGameProgressUpdater,
            pavProfileProvider,
            pavDirectoriesManager,
            NeutronPlayalongIntentFactory
        )
    }
}
