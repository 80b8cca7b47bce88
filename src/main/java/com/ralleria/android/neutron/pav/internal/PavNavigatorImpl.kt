/*
 * Launches the playalong activity for a PavItem and turns its result into a progress update.
 * showPav checks support, clears the PAV process and then calls startPavActivity. startPavActivity
 * strips metadata, creates the data directories, builds the config and intent, and starts the
 * activity with START_PAV_ACTIVITY_REQUEST_CODE. The host must forward its activity results to
 * onActivityResult, and only a matching request code with RESULT_OK reaches
 * VideoGameProgressUpdater.
 */
package com.ralleria.android.neutron.pav.internal

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.VideoGameProgressUpdater
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator
import com.ralleria.android.neutron.modulesapi.pav.PavUserProfileProvider
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem
import com.ralleria.android.neutron.pav.internal.cleaner.PavProcessCleaner
import com.ralleria.android.neutron.pav.internal.factory.NeutronPlayalongIntentFactory
import com.ralleria.android.neutron.pav.internal.files.PavDataDirectoryProvider
import com.ralleria.android.neutron.pav.internal.model.NeutronPlayalongConfig
import com.ralleria.android.neutron.pav.internal.support.PavSupportChecker
import com.ralleria.android.neutron.pav.internal.ui.NeutronPlayalongActivity
import com.ralleria.android.neutron.pav.internal.ui.PavItemMetaDataStripper

class PavNavigatorImpl(
    private val fragment: Fragment,
    private val pavProcessCleaner: PavProcessCleaner,
    private val pavSupportChecker: PavSupportChecker,
    private val pavDataDirectoryProvider: PavDataDirectoryProvider,
    private val pavItemMetaDataStripper: PavItemMetaDataStripper,
    private val videoGameProgressUpdater: VideoGameProgressUpdater,
    private val pavUserProfileProvider: PavUserProfileProvider,
    private val pavDirectoriesManager: PavDirectoriesManager,
    private val factoryIntent : NeutronPlayalongIntentFactory
) : PavNavigator {

    override fun showPav(path: String, pavItem: PavItem) {
        // When PAVs are unsupported, the call returns without any signal to the caller.
        if (pavSupportChecker.arePavsSupported()) {
            // The cleanup runs before every launch, so a leftover playalong process is cleared
            // first.
            pavProcessCleaner.cleanPavProcess()
            startPavActivity(path, pavItem)
        }
    }

    override fun onActivityResult(intent: Intent?, requestCode: Int, resultCode: Int) {
        // A result with request code 101 but RESULT_CANCELED, or any other request code, leaves
        // progress unchanged.
        if (requestCode == START_PAV_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val pavItemId =
                NeutronPlayalongActivity.retrievePavItemIdFromResult(intent)
            // A result without a retrievable item id is ignored.
            pavItemId?.let { videoGameProgressUpdater.updateProgress(it) }
        }
    }

    internal fun startPavActivity(path: String, pavItem: PavItem) {
        // The stripped item supplies both the config's item and the id used for the user data
        // directory.
        val itemWithoutMetadata = pavItemMetaDataStripper.removeForbiddenMetaData(pavItem)
        val config = NeutronPlayalongConfig(
            path = path,
            pavItem = itemWithoutMetadata,
            userDataPath = pavDataDirectoryProvider.createUserDataDirectory(itemWithoutMetadata.id).absolutePath,
            globalDataPath = pavDataDirectoryProvider.createGlobalDataDirectory().absolutePath,
            calDataPath = pavDirectoriesManager.getCalRootDirectoryPath(),
            profileData = pavUserProfileProvider.pavProfileInfo
        )

        val intent = factoryIntent.create(config, fragment.requireContext())
        // requireContext throws IllegalStateException if the fragment is not attached.
        fragment.startActivityForResult(intent, START_PAV_ACTIVITY_REQUEST_CODE)
    }

}
